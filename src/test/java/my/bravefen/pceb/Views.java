package my.bravefen.pceb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** Texts on screens, and item views of their lists (a RecyclerView after a layout pass). */
final class Views {
    private Views() {}

    static String text(Activity screen, int id) {
        return AppTest.text(screen.getWindow().getDecorView(), id);
    }

    static View item(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static View item(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.add(AppTest.text(item(list, i), id));
        return texts;
    }

    static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.add(AppTest.text(item(list, i), id));
        return texts;
    }
}
