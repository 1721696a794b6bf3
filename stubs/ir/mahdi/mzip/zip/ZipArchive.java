/*
 * Stand-in for MZip's ZipArchive, on java.util.zip: zips a file, or a folder with everything in it,
 * and extracts a zip into a folder. Only archives without a password (the empty one) are handled.
 */
package ir.mahdi.mzip.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Entries are named from the target's own name, so zipping a folder named docs gives the entries
 * docs/ and docs/a.txt, and unzip recreates those paths under the destination folder, making any
 * missing parent folders first.
 */
public class ZipArchive {

    public static void zip(String targetPath, String destinationFilePath, String password) throws IOException {
        requireNoPassword(password);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destinationFilePath))) {
            File target = new File(targetPath);
            add(out, target, target.getName());
        }
    }

    public static void unzip(String targetZipFilePath, String destinationFolderPath, String password) throws IOException {
        requireNoPassword(password);
        try (ZipFile zip = new ZipFile(targetZipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destinationFolderPath, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream target = new FileOutputStream(out)) {
                    copy(in, target);
                }
            }
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            for (File child : children == null ? new File[0] : children) {
                add(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    private static void requireNoPassword(String password) throws IOException {
        if (password != null && !password.isEmpty()) {
            throw new IOException("Password-protected zip archives are not supported");
        }
    }
}
