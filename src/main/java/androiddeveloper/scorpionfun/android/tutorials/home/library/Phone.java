package androiddeveloper.scorpionfun.android.tutorials.home.library;

/**
 * A phone listed under its operating system in the ExpandRecycler example.
 */
public class Phone {
    private final String name;

    public Phone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
