/*
 * Runs one Job off the main thread and hands its result to a ResultCallback on the main thread,
 * optionally behind a progress dialog. Builder collects the context, progress flag, message, job
 * and callback, and the constructor creates the dialog when showProgress is true. execute runs the
 * job on the executor if one is set, otherwise on a new Thread, and stores the return value in
 * result. It then posts to the main looper, where the dialog is dismissed before the callback is
 * invoked.
 */
package com.talvonex.autostartapp.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.dialogs.DialogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public class BackgroundTask<JobResult> {
    /**
     * Shared by every instance and bound to the main looper, so callbacks run on the UI thread
     * whichever thread finished the job.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Job<ActionResult> {
        ActionResult call();
    }

    public interface ResultCallback<ActionResult> {
        void onResult(ActionResult result);
    }

    private Job job;
    private ResultCallback callback;

    private Thread thread;
    private FutureTask future;

    private Context context;

    /**
     * Written on the worker thread just before deliverResult posts, then read on the main thread
     * inside the posted runnable.
     */
    private JobResult result;

    private ProgressDialog progressDialog;
    private boolean showProgress;

    public static class Builder<JobResult> {
        private Job<JobResult> job;
        private ResultCallback callback;
        private Context context;
        private String message;
        private boolean showProgress;
        private ExecutorService executor;

        /**
         * The message is used only when showProgress is true. A null or empty message falls back
         * to loading_please_wait_text.
         */
        public Builder(Context context, boolean showProgress, String message) {
            this.context = context;
            this.showProgress = showProgress;
            this.message = message;
        }

        public Builder<JobResult> setJob(Job<JobResult> job) {
            this.job = job;
            return this;
        }

        public Builder<JobResult> setCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The Builder never assigns executor, so null is passed here and tasks built this way run
         * on their own Thread.
         */
        public BackgroundTask<JobResult> build() {
            BackgroundTask<JobResult> task = new BackgroundTask<>(context, showProgress, message);
            task.setJob(job);
            task.setCallback(callback);
            task.setExecutor(executor);

            return task;
        }
    }

    BackgroundTask(Context context, boolean showProgress, String message) {
        this.context = context;
        this.showProgress = showProgress;
        if (showProgress) {
            // The dialog is created while the task is built, before execute is called, with an
            // empty title.
            progressDialog = DialogUtils.showProgressDialog(context, "", TextUtils.isEmpty(message) ? context.getString(R.string.loading_please_wait_text) : message);
        }
    }

    void setJob(Job job) {
        this.job = job;
    }

    void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * With no callback nothing is posted, so the dialog is not dismissed either.
     */
    private void deliverResult() {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    callback.onResult(result);
                }
            });
        }
    }

    /*Executing async task on specific ThreadPool */
    private ExecutorService executor;

    private ExecutorService getExecutor() {
        return executor;
    }

    void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * With no job this does nothing: no dialog, no thread and no callback. Each call starts a
     * fresh run that overwrites result.
     */
    public void execute() {
        if (job != null) {
            if (progressDialog != null) {
                if (showProgress) {
                    progressDialog.show();
                }
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // If call throws, deliverResult is never reached, so the callback does not run
                    // and the dialog stays up.
                    result = (JobResult) job.call();
                    deliverResult();
                }
            };
            if (getExecutor() != null) {
                // The cast relies on submit returning a FutureTask, which the standard
                // AbstractExecutorService implementations do.
                future = (FutureTask) getExecutor().submit(runnable);
            } else {
                thread = new Thread(runnable);
                thread.start();
            }
        }
    }
}
