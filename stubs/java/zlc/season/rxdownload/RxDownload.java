/*
 * Stand-in for RxDownload (RxJava 1, not served): downloads a URL to a file with OkHttp, as an Observable of
 * DownloadStatus that completes when the file is written (or fails with the error).
 */
package zlc.season.rxdownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;

public class RxDownload {

    private static final RxDownload INSTANCE = new RxDownload();

    private final OkHttpClient mClient = new OkHttpClient();
    private String mDefaultSavePath;

    private RxDownload() {
    }

    public static RxDownload getInstance() {
        return INSTANCE;
    }

    public RxDownload defaultSavePath(String savePath) {
        mDefaultSavePath = savePath;
        return this;
    }

    /** savePath null: the default save path. */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        final String dir = savePath != null ? savePath : mDefaultSavePath;
        return Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(Subscriber<? super DownloadStatus> subscriber) {
                try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    File file = new File(dir, saveName);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    // The whole file comes in one request and is written over from its start,
                    // unlike RxDownload, which can resume a broken download and fetch it in
                    // several ranges at once.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1 && !subscriber.isUnsubscribed()) {
                            out.write(buffer, 0, n);
                            done += n;
                            subscriber.onNext(new DownloadStatus(done, total));
                        }
                    }
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
