/*
 * Holds one link per card and opens it with an ACTION_VIEW intent when the card is tapped.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A click on an app card: opens the card's link.
 */
public class CardClickListener implements View.OnClickListener {
    public final Context context;
    public final String link;

    public CardClickListener(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // The link's scheme decides which app the system picks to handle it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
