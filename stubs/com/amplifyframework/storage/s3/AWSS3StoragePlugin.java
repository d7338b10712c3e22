// Stand-in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3), which is not
// served. downloadFile fetches the object under the key over HTTP from the "endpoint" of the
// plugin's entry in amplifyconfiguration.json (the backend stand-in, stubs/backend), off the main
// thread, writes it to the given file and calls back on the main thread. The members that the app
// doesn't call throw UnsupportedOperationException.
package com.amplifyframework.storage.s3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amplifyframework.core.Consumer;
import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.StoragePlugin;
import com.amplifyframework.storage.operation.StorageDownloadFileOperation;
import com.amplifyframework.storage.operation.StorageGetUrlOperation;
import com.amplifyframework.storage.operation.StorageListOperation;
import com.amplifyframework.storage.operation.StorageRemoveOperation;
import com.amplifyframework.storage.operation.StorageUploadFileOperation;
import com.amplifyframework.storage.operation.StorageUploadInputStreamOperation;
import com.amplifyframework.storage.options.StorageDownloadFileOptions;
import com.amplifyframework.storage.options.StorageGetUrlOptions;
import com.amplifyframework.storage.options.StorageListOptions;
import com.amplifyframework.storage.options.StorageRemoveOptions;
import com.amplifyframework.storage.options.StorageUploadFileOptions;
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions;
import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.amplifyframework.storage.result.StorageGetUrlResult;
import com.amplifyframework.storage.result.StorageListResult;
import com.amplifyframework.storage.result.StorageRemoveResult;
import com.amplifyframework.storage.result.StorageTransferProgress;
import com.amplifyframework.storage.result.StorageUploadFileResult;
import com.amplifyframework.storage.result.StorageUploadInputStreamResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AWSS3StoragePlugin extends StoragePlugin<Void> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private String endpoint;

    @Override
    public String getPluginKey() {
        return "awsS3StoragePlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) throws StorageException {
        try {
            // The real plugin reads the bucket and region from its configuration. This stub reads
            // only an endpoint URL and fails without one.
            endpoint = pluginConfiguration.getString("endpoint");
        } catch (JSONException | NullPointerException error) {
            throw new StorageException("No storage endpoint is configured.", error,
                    "Give awsS3StoragePlugin an endpoint in amplifyconfiguration.json.");
        }
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        StorageDownloadFileOperation<String> operation = new StorageDownloadFileOperation<String>(key) {
            @Override
            public void start() {
                // The download is a plain HTTP GET of endpoint/key on a shared thread pool. It
                // uses no credentials, no S3 client and no access-level key prefix, unlike the
                // real plugin.
                EXECUTOR.execute(() -> fetch(key, local, onSuccess, onError));
            }

            @Override
            public void pause() {
                // Pause, resume and cancel all throw here, whereas the real operation controls the
                // running transfer.
                throw new UnsupportedOperationException();
            }

            @Override
            public void resume() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void cancel() {
                throw new UnsupportedOperationException();
            }
        };
        operation.start();
        return operation;
    }

    private void fetch(String key, File local, Consumer<StorageDownloadFileResult> onSuccess,
                       Consumer<StorageException> onError) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            String path = URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("%2F", "/");
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + path).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for key " + key);
                }
                local.getAbsoluteFile().getParentFile().mkdirs();
                // Written beside the target first, so a broken transfer leaves no file behind.
                File partial = new File(local.getPath() + ".part");
                try (InputStream body = connection.getInputStream()) {
                    Files.copy(body, partial.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                Files.move(partial.toPath(), local.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                connection.disconnect();
            }
            mainThread.post(() -> onSuccess.accept(StorageDownloadFileResult.fromFile(local)));
        } catch (IOException error) {
            mainThread.post(() -> onError.accept(new StorageException("Unable to download " + key,
                    error, "Check that the object exists and that the storage endpoint is reachable.")));
        }
    }

    @Override
    public Void getEscapeHatch() {
        // The real plugin returns its S3 client here. This stub has none and throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getVersion() {
        return "1.17.8";
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, Consumer<StorageGetUrlResult> onSuccess,
            Consumer<StorageException> onError) {
        // This overload and every other one below throw, where the real plugin carries out the
        // request. Only the four-argument downloadFile works in this stub.
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageGetUrlOperation<?> getUrl(String key, StorageGetUrlOptions options,
            Consumer<StorageGetUrlResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            StorageDownloadFileOptions options, Consumer<StorageDownloadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageDownloadFileOperation<?> downloadFile(String key, File local,
            StorageDownloadFileOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageDownloadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            StorageUploadFileOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadFileResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadFileOperation<?> uploadFile(String key, File local,
            StorageUploadFileOptions options, Consumer<StorageUploadFileResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageUploadInputStreamResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageUploadInputStreamOperation<?> uploadInputStream(String key, InputStream local,
            StorageUploadInputStreamOptions options, Consumer<StorageTransferProgress> onProgress,
            Consumer<StorageUploadInputStreamResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, Consumer<StorageRemoveResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageRemoveOperation<?> remove(String key, StorageRemoveOptions options,
            Consumer<StorageRemoveResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, Consumer<StorageListResult> onSuccess,
            Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StorageListOperation<?> list(String path, StorageListOptions options,
            Consumer<StorageListResult> onSuccess, Consumer<StorageException> onError) {
        throw new UnsupportedOperationException();
    }
}
