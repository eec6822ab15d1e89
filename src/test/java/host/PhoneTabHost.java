package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part, not the app's: a phone's TabHost hands each tab's indicator to its TabWidget, which lays the tabs
 * out in a row and switches the tab on a tap. Robolectric's own TabHost and TabSpec only record what they are told and
 * put each indicator on the TabHost itself (full size, on top of each other, the TabWidget empty). These two take
 * their place and shadow nothing, so the framework's own TabHost and TabSpec run. Registered in robolectric.properties.
 */
@Implements(TabHost.class)
public class PhoneTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
