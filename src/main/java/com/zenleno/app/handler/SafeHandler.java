/*
 * Wraps an Android Handler so that its queue holds posted Runnables only through weak references,
 * and holds the message callback the same way. Each post wraps the Runnable in a RunnableNode
 * linked right after the sentinel head, and the queue sees only that node's RunnableWrapper. The
 * list keeps the Runnable reachable while it is pending. Running a wrapper unlinks its node before
 * it calls the Runnable. removeCallbacks finds a node by identity, unlinks it and drops its
 * wrapper from the queue. Every list edit goes through one shared lock.
 */
package com.zenleno.app.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {

    /**
     * Strong reference that keeps the callback alive as long as this object lives, because
     * CallbackHandler holds it only weakly.
     */
    private final Handler.Callback callback;
    private final CallbackHandler handler;
    /**
     * Shared by every node, and it must be reentrant because find holds it while calling remove,
     * which locks again.
     */
    private Lock lock = new ReentrantLock();
    @VisibleForTesting
    final RunnableNode head = new RunnableNode(lock, null);

    public SafeHandler() {
        this.callback = null;
        // Both constructors build a Handler bound to the Looper of the calling thread.
        this.handler = new CallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapTask(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapTask(r), delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        // If one Runnable was posted several times, the newest post is found first, so only that
        // post is unlinked and cancelled.
        RunnableWrapper wrapper = head.find(r);
        if (wrapper != null) {
            handler.removeCallbacks(wrapper);
        }
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    private RunnableWrapper wrapTask(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        }

        RunnableNode node = new RunnableNode(lock, r);
        head.insertAfter(node);
        return node.wrapper;
    }

    static class RunnableNode {
        @NonNull
        final Runnable runnable;
        @NonNull
        final RunnableWrapper wrapper;

        @Nullable
        RunnableNode prev;
        @Nullable
        RunnableNode next;

        @NonNull
        Lock lock;

        public RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper holds both the Runnable and this node weakly, and the strong links run
            // from head through next.
            this.wrapper = new RunnableWrapper(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * On a node that is already unlinked this only nulls fields that are already null, so
         * running and then cancelling the same node has no further effect.
         */
        public RunnableWrapper remove() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return wrapper;
        }

        public void insertAfter(@NonNull RunnableNode candidate) {
            lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = candidate;
                }
                candidate.next = this.next;
                this.next = candidate;
                candidate.prev = this;
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public RunnableWrapper find(Runnable runnable) {
            lock.lock();
            try {
                // The search starts after head, so the sentinel's null runnable is never matched.
                for (RunnableNode curr = this.next; curr != null; curr = curr.next) {
                    if (curr.runnable == runnable) {
                        return curr.remove();
                    }
                }

                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    static class RunnableWrapper implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        RunnableWrapper(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            Runnable realRunnable = runnableRef.get();
            RunnableNode node = nodeRef.get();

            // Unlinking before the run lets a Runnable that posts itself again get a fresh node.
            if (node != null) {
                node.remove();
            }

            if (realRunnable != null) {
                realRunnable.run();
            }
        }
    }

    // Forwards messages to a weakly held callback
    private static class CallbackHandler extends Handler {
        private final WeakReference<Callback> callbackRef;

        CallbackHandler() {
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The no-arg constructor leaves this null, and messages are then dropped.
            if (callbackRef == null) return;
            Callback callback = callbackRef.get();
            if (callback == null) return;
            callback.handleMessage(msg);
        }
    }
}
