package component;

/**
 * The app's dependency component.
 */
public class AppComponent {
}
