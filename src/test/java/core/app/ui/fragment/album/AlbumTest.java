/*
 * Robolectric tests of the album tab on the home screen, run against real files on the app's
 * storage. setUp writes three images, one of them in the sub-folder "0", and two videos with
 * staggered modification times, then logs in and builds the home activity. It then opens the
 * fourth tab and keeps the album fragment. The helpers find a page inside the album, click album
 * views and tap list rows. Each helper drains the main looper, so the UI work they start has
 * finished before the asserts.
 */
package core.app.ui.fragment.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.Nknet914LaunchActivity;
import com.CalriLor.app.ui.Nknet914MainHomeActivity;
import com.CalriLor.app.ui.home.Nknet914AlbumFragment;
import com.Player.Platform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import player.core.storage.StorageUtil;
import sdk.SdkHelper;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<Nknet914MainHomeActivity> controller;
    Nknet914MainHomeActivity home;
    Nknet914AlbumFragment album;

    /**
     * Makes the parent folders and an empty file, then sets its modification time. If the file
     * already exists, createNewFile leaves it as it is, but the time is still overwritten.
     */
    static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void setUp() throws Exception {
        // A day is 86,400,000 ms. The images age as CAM1_2.jpg (now), then 0/CAM2_1.jpg (now -
        // day), then CAM1_1.jpg (now - 2 days). Newest first, CAM1_2.jpg leads, which the first
        // test checks.
        long day = 24 * 3600 * 1000L, now = System.currentTimeMillis();
        file(StorageUtil.getImageDir(app), "CAM1_1.jpg", now - 2 * day);
        file(new File(StorageUtil.getImageDir(app), "0"), "CAM2_1.jpg", now - day);
        file(StorageUtil.getImageDir(app), "CAM1_2.jpg", now);
        file(StorageUtil.getVideoDir(app), "CAM1_1.mp4", now - day);
        file(StorageUtil.getVideoDir(app), "CAM1_2.mp4", now);
        // The platform is reset, given an account and logged in before buildActivity, so the
        // activity is created after the login.
        Platform.reset();
        Platform.get().addAccount("alice", "secret12", "Alice A");
        Nknet914LaunchActivity.initApplication(app);
        Platform.get().login("alice", "secret12");
        SdkHelper.onLoginSuccess(null);
        controller = Robolectric.buildActivity(Nknet914MainHomeActivity.class).setup();
        home = controller.get();
        ((ViewGroup) home.tabLayout.getChildAt(0)).getChildAt(3).performClick();
        idle();
        album = (Nknet914AlbumFragment) home.getSupportFragmentManager().getFragments().get(3);
    }

    /**
     * Robolectric's main looper is paused, so posted work such as fragment transactions and list
     * updates runs only when it is idled here.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends MediaFragment> T page(Class<T> type) {
        for (Fragment f : album.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Looks the id up in the album's own view, so it only reaches buttons in the album layout, not
     * inside a page.
     */
    void click(int id) {
        album.getView().findViewById(id).performClick();
        idle();
    }

    /**
     * A RecyclerView that was never measured or laid out has no view holders, so the lookup below
     * would give null. measure(0, 0) passes UNSPECIFIED specs, and the 1000 x 1000 layout leaves
     * room for the rows.
     */
    static void tapRow(MediaFragment page, int position) {
        RecyclerView list = page.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void photosAreFilteredByDeviceAndSelectAllSharesThem() {
        PhotoFragment photos = page(PhotoFragment.class);
        assertEquals("CAM1_2.jpg", photos.files.get(0).getName());
        assertEquals(3, photos.files.size());

        photos.binding.deviceFilterText.performClick();
        AlertDialog devices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog has three entries for the two prefixes CAM1 and CAM2. Item 1 shows as CAM1
        // and keeps CAM1_1.jpg and CAM1_2.jpg, so two files remain.
        assertEquals(3, devices.getListView().getAdapter().getCount());
        shadowOf(devices).clickOnItem(1);
        assertEquals(2, photos.files.size());
        assertEquals("CAM1", photos.binding.deviceFilterText.getText().toString());

        // Select-all takes only the two filtered images, not all three, and leaves the record
        // page's selection empty.
        click(R.id.tsid0723_ib_edit);
        click(R.id.tsid0723_edit_select);
        assertEquals(2, photos.selected.size());
        assertTrue(page(RecordFragment.class).selected.isEmpty());
        click(R.id.tsid0723_edit_share);
        // Sharing starts a chooser; the real SEND_MULTIPLE intent is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());

        click(R.id.tsid0723_edit_cancle);
        assertFalse(photos.editMode);
        assertTrue(photos.selected.isEmpty());
    }

    @Test
    public void deletingSelectedRecordingsRemovesOnlyThem() {
        // Setting the pager page and idling lets the pager create the record page before it is
        // looked up.
        album.tsf0723mViewPager.setCurrentItem(Nknet914AlbumFragment.PAGE_RECORD);
        idle();
        RecordFragment records = page(RecordFragment.class);
        click(R.id.tsid0723_ib_edit);
        // Deleting with nothing selected yet must keep both recordings.
        click(R.id.tsid0723_edit_delete);
        assertEquals(2, records.files.size());

        // Newest first, row 1 is CAM1_1.mp4 (now - day), which the existence checks then confirm
        // was removed from disk.
        tapRow(records, 1);
        click(R.id.tsid0723_edit_delete);
        assertEquals(1, records.files.size());
        assertFalse(new File(StorageUtil.getVideoDir(app), "CAM1_1.mp4").exists());
        assertTrue(new File(StorageUtil.getVideoDir(app), "CAM1_2.mp4").exists());
        assertEquals(3, page(PhotoFragment.class).files.size());
    }

    @Test
    public void aSnapshotTakenElsewhereShowsWhenHomeShowsAgain() throws Exception {
        // Takes home off screen, writes an image dated a minute ahead so it sorts first, then
        // brings home back. The list must reload for the new file to lead.
        controller.pause().stop();
        file(StorageUtil.getImageDir(app), "CAM1_3.jpg", System.currentTimeMillis() + 60_000);
        controller.restart().resume();
        idle();
        assertEquals("CAM1_3.jpg", page(PhotoFragment.class).files.get(0).getName());
    }
}
