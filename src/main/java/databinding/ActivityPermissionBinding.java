/*
 * Inflates the permission layout and resolves its eight views (ad container, allow and skip
 * buttons, content group, icon, message, overlay and title) into public fields once, so screens
 * can reach them without repeated lookups. getRoot returns the inflated tree for display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * The views of activity_permission.xml, as view binding would generate them.
 */
public final class ActivityPermissionBinding {

    private final View rootView;
    public final FrameLayout adContainer;
    public final Button allow;
    public final LinearLayout content;
    public final ImageView icon;
    public final TextView message;
    public final View overlay;
    public final Button skip;
    public final TextView title;

    private ActivityPermissionBinding(View rootView) {
        this.rootView = rootView;
        // Each lookup is done once here; an id missing from the layout leaves its field null.
        adContainer = rootView.findViewById(R.id.adContainer);
        allow = rootView.findViewById(R.id.allow);
        content = rootView.findViewById(R.id.content);
        icon = rootView.findViewById(R.id.icon);
        message = rootView.findViewById(R.id.message);
        overlay = rootView.findViewById(R.id.overlay);
        skip = rootView.findViewById(R.id.skip);
        title = rootView.findViewById(R.id.title);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        // The parent is null and nothing is attached, so the caller must attach the root, for
        // example through setContentView.
        return new ActivityPermissionBinding(inflater.inflate(R.layout.activity_permission, null, false));
    }
}
