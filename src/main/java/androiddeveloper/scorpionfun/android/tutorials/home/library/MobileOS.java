package androiddeveloper.scorpionfun.android.tutorials.home.library;

import java.util.ArrayList;

/**
 * An operating system and its phones: one expandable group of the ExpandRecycler example.
 */
public class MobileOS {
    private final String title;
    private final ArrayList<Phone> phones;

    public MobileOS(String title, ArrayList<Phone> phones) {
        this.title = title;
        this.phones = phones;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Phone> getPhones() {
        return phones;
    }
}
