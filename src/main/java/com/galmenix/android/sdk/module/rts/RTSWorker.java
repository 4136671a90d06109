/*
 * Runs whiteboard commands one at a time on a dedicated thread. Any thread calls receive to
 * enqueue, and run takes one command per pass, dispatching it to the OnWorkListener. Clear and
 * Open go straight to the listener. Start, Curve and End are first decoded into a Transaction, and
 * Rotate, Zoom and Move into an ImageAction. Listener callbacks therefore run on this worker
 * thread. release ends the loop, and unknown command names are consumed and ignored.
 */
package com.galmenix.android.sdk.module.rts;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.widget.action.ActionCreate;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class RTSWorker extends Thread {
    private OnWorkListener mListener;
    private LinkedBlockingQueue<Command> mQueue = new LinkedBlockingQueue<>();
    /**
     * Loop guard read by run and set only by release.
     */
    private boolean mBroke;

    public RTSWorker(OnWorkListener listener) {
        mListener = listener;
    }

    private synchronized void clearListener() {
        mListener = null;
    }

    private synchronized void clearQueue() {
        try {
            mQueue.clear();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void continueProcess() {
        try {
            // Blocks until a command arrives; release() interrupts the wait when the queue is
            // empty.
            Command command = mQueue.take();
            if (command == null) return;
            // A null command name makes this switch throw; the catch below logs it and the command
            // is lost.
            switch (command.command) {
                case Command.CommandStr.CLEAR:
                    if (mListener != null) {
                        mListener.clear();
                    }
                    break;

                case Command.CommandStr.OPEN:
                    if (mListener != null) {
                        mListener.open(command.param);
                    }
                    break;

                case Command.CommandStr.START:
                case Command.CommandStr.CURVE:
                case Command.CommandStr.END:
                    doDoodleControl(command);
                    break;

                case Command.CommandStr.ROTATE:
                case Command.CommandStr.ZOOM:
                case Command.CommandStr.MOVE:
                    doImageActionControl(command);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Logger.e("continueProcess error");
        }
    }

    private void doDoodleControl(Command command) {
        try {
            Transaction transaction = Transaction.unpack(command);
            // unpack yields null on malformed parameters, and such a command is skipped without
            // calling the listener.
            if (transaction != null && mListener != null) {
                mListener.onDoodle(transaction);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private void doImageActionControl(Command command) {
        try {
            ImageAction imageAction = ActionCreate.unpack(command);
            if (imageAction != null && mListener != null) {
                mListener.onImageAction(imageAction);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void receive(Command command) {
        try {
            // Clear and Open drop every older command still queued ahead of them, so stale strokes
            // are never replayed onto the new content; the commands after them are kept.
            if (Command.CommandStr.CLEAR.equals(command.command) || Command.CommandStr.OPEN.equals(command.command)) {
                clearQueue();
            }
            // The queue is unbounded, so offer does not reject a command; a null command fails
            // earlier on command.command and is only logged.
            mQueue.offer(command);
        } catch (Exception e) {
            Logger.e("put queue exception:" + e.getMessage());
        }
    }

    public void release() {
        Logger.e("RTSWorker:release");
        // Setting the flag first stops further iterations; the listener is then cleared so any
        // command already taken is dropped, and the interrupt wakes a thread waiting in take.
        mBroke = true;
        clearListener();
        clearQueue();
        interrupt();
    }

    @Override
    public void run() {
        // Each pass handles at most one command and then sleeps 20 ms, capping throughput at about
        // 50 commands per second. An interrupt during the sleep is caught here and the loop
        // re-checks the flag.
        while (!mBroke) {
            try {
                continueProcess();
                Thread.sleep(20);
            } catch (Exception e) {
                Logger.e("run error");
            }
        }
    }

    /**
     * Receives decoded work from the worker thread.
     */
    public interface OnWorkListener {
        void clear();

        void open(List<String> images);

        void onDoodle(Transaction transaction);

        void onImageAction(ImageAction imgAction);
    }
}
