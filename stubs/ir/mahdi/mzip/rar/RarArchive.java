/*
 * Stand-in for MZip's RarArchive: hands the extraction to junrar.
 */
package ir.mahdi.mzip.rar;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;

public class RarArchive {

    public static void extractArchive(String archivePath, String destinationPath) throws IOException, RarException {
        Junrar.extract(new File(archivePath), new File(destinationPath));
    }
}
