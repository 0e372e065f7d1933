/*
 * Checks that rows of each map list open the viewer on the right map. A helper launches the app,
 * opens a list and checks its header, row count and one row's title. It then taps that row and
 * checks the extras the viewer receives and the viewer's header. Each test then compares the
 * drawable the viewer shows, and a direct open at a position with no map expects an empty image.
 */
package axon.apps.worldmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    private final Start app = new Start();

    @Test
    public void historicalRowOpensItsMap() throws Exception {
        // Row 2 of the five historical rows is titled Posidonius 1628 and must show the iki
        // drawable.
        assertRowOpensMap("action_button", "Historical Maps", 5, 2, "Posidonius 1628", "historicalmaps");
        assertEquals(R.drawable.iki, shownMap(app.screen()));
    }

    @Test
    public void thematicRowOpensItsMap() throws Exception {
        assertRowOpensMap("action_button2", "Thematic Maps", 8, 7, "Country Map", "thematicmaps");
        assertEquals(R.drawable.t_yedi, shownMap(app.screen()));
    }

    @Test
    public void aPositionWithoutAMapShowsNoImage() throws Exception {
        // The historical list has five rows, 0 to 4, so position 5 matches none of them.
        Intent intent = new Intent(app.launch(), BrainViewer.class).putExtra("target", "historicalmaps")
                .putExtra("position", 5).putExtra("title", "none");
        assertNull(((ImageView) app.open(intent).findViewById(R.id.imageViewer)).getDrawable());
    }

    private void assertRowOpensMap(String button, String header, int rows, int position, String title,
            String target) throws Exception {
        app.launch();
        Activity list = app.tap(button);
        assertEquals(header, text(list, R.id.header_text));
        ListView mainList = list.findViewById(R.id.mainlist);
        assertEquals(rows, mainList.getCount());
        // A null convertView makes the adapter build a fresh row.
        View row = mainList.getAdapter().getView(position, null, mainList);
        assertEquals(title, text(row, R.id.item_string));
        assertEquals("", text(row, R.id.itemDescription));
        // A recycled row shows the new position's title.
        assertEquals(text(mainList.getAdapter().getView(0, null, mainList), R.id.item_string),
                text(mainList.getAdapter().getView(0, row, mainList), R.id.item_string));

        Activity viewer = app.tap("mainlist:" + position);
        Bundle extras = viewer.getIntent().getExtras();
        assertEquals(BrainViewer.class, viewer.getClass());
        assertEquals(target, extras.getString("target"));
        assertEquals(position, extras.getInt("position"));
        assertEquals(title, extras.getString("title"));
        assertEquals(title, text(viewer, R.id.header_text));
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int shownMap(Activity viewer) {
        // Robolectric's shadow records the resource id a drawable was created from, so maps are
        // compared by resource.
        return shadowOf(((ImageView) viewer.findViewById(R.id.imageViewer)).getDrawable()).getCreatedFromResId();
    }
}
