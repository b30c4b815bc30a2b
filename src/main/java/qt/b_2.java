package qt;

// A presenter that the fragment presenter delegate (com.facebook.applinks.a_2) keeps.
public interface b_2 {
}
