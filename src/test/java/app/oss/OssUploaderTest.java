/*
 * Uploads a 300,000-byte seeded random file through OssUploader to a local CloudServer stub, then
 * checks what the stub stored and which callbacks fired. setUp points the API at the stub,
 * registers one platform and one bucket, writes the file to the cache, serves it through a test
 * content provider and sets the upload client up for that server. The tests cover a content-URI
 * upload with progress, an upload to an unknown bucket, and an upload whose URL signing is refused
 * after the data is stored.
 */
package app.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.base.callback.Callbacks;
import app.base.util.ContextHolder;
import app.core.net.api.ApiConfig;
import stub.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class OssUploaderTest {
    /**
     * Static because Robolectric creates the FileProvider itself, and the provider reads the file
     * from here.
     */
    private static File file;
    private final byte[] data = new byte[300_000];
    /**
     * Progress callbacks may arrive on another thread while the test polls, hence a copy-on-write
     * list.
     */
    private final List<Integer> progress = new CopyOnWriteArrayList<>();
    /**
     * Completed with the flag onFailure gets; the signing test also completes it exceptionally
     * when a URL comes back.
     */
    private final CompletableFuture<Boolean> failure = new CompletableFuture<>();
    private CloudServer cloud;

    /** Serves the test file under content://test.files/. */
    public static class FileProvider extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Ignores the URI and the mode: every content URI under this authority opens the one
            // test file, read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        cloud = new CloudServer();
        cloud.platforms.add("p1");
        cloud.buckets.add("audio");
        ApiConfig.server.baseUrl = cloud.url();
        ContextHolder.context = RuntimeEnvironment.getApplication();
        // Seed 1 gives the same bytes on every run, so a failing run can be repeated.
        new Random(1).nextBytes(data);
        file = new File(ContextHolder.context.getCacheDir(), "a.bin");
        Files.write(file.toPath(), data);
        Robolectric.setupContentProvider(FileProvider.class, "test.files");
        // The field is static and outlives each test, so it is cleared before initOss sets the
        // client up against this test's stub.
        OssUploader.ossClient = null;
        OssUploader.initOss(ContextHolder.context, "p1", cloud.url());
    }

    @After
    public void tearDown() {
        // Stops the stub so the next test starts with its own server.
        cloud.stop();
    }

    private void upload(String bucket) {
        OssUploader.uploadFile(bucket, "tmp/a.bin", Uri.parse("content://test.files/a.bin"),
                new Callbacks.ResponseListener<Integer, Boolean>() {
                    @Override
                    public void onResult(Integer percent) {
                        progress.add(percent);
                    }

                    @Override
                    public void onFailure(Boolean failed) {
                        failure.complete(failed);
                    }
                });
    }

    @Test
    public void uploadFileStoresTheObjectAndReportsWholePercentsEndingAt100() throws Exception {
        upload("audio");
        // Polls every 50 ms, at most 200 times or about 10 s, until the object is stored and 100
        // has been reported; the asserts then run whether or not both happened.
        for (int i = 0; i < 200 && !(cloud.objects.containsKey("/audio/tmp/a.bin") && progress.contains(100)); i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(data, cloud.objects.get("/audio/tmp/a.bin"));
        // More than one report shows progress came during the upload, not only at its end; every
        // value lies in 0 to 100.
        assertTrue(progress.size() > 1 && progress.stream().allMatch(p -> p >= 0 && p <= 100));
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void uploadFileToAMissingBucketReportsFailureTrue() throws Exception {
        upload("nobucket");
        // A bucket the stub does not know ends in onFailure(true) within 20 s; a timeout throws
        // and fails the test.
        assertTrue(failure.get(20, TimeUnit.SECONDS));
    }

    @Test
    public void uploadFileAndSignReportsFailureWhenSigningTheUrlFails() throws Exception {
        // The auth path refuses the platform once the upload is done, so only the URL's signing fails.
        ShadowLog.stream = new PrintStream(System.out) {
            @Override
            public void println(String line) {
                if (line.contains("UploadSuccess")) {
                    cloud.platforms.clear();
                }
            }
        };
        OssUploader.uploadFileAndSign("audio", "tmp/a.bin", file.getPath(), new Callbacks.ResponseListener<String, Boolean>() {
            @Override
            public void onResult(String url) {
                // Completing exceptionally makes failure.get throw, so a signed URL fails the test
                // at once instead of after 20 s.
                failure.completeExceptionally(new AssertionError("signed " + url));
            }

            @Override
            public void onFailure(Boolean failed) {
                failure.complete(failed);
            }
        });
        // false here against true for the missing bucket: the flag tells a signing failure from an
        // upload failure.
        assertFalse(failure.get(20, TimeUnit.SECONDS));
        // The data was stored in full although signing failed.
        assertArrayEquals(data, cloud.objects.get("/audio/tmp/a.bin"));
    }
}
