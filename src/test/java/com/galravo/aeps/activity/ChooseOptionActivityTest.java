package com.galravo.aeps.activity;

import android.content.Intent;

import com.galravo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseOptionActivityTest {

    @Test
    public void historyTileOpensAepsHistory() {
        ChooseOptionActivity activity = Robolectric.setupActivity(ChooseOptionActivity.class);
        assertEquals("Choose Operation", activity.getTitle().toString());

        activity.findViewById(R.id.Realtive_checkHistory).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AepsHistoryActivity.class.getName(), next.getComponent().getClassName());
    }
}
