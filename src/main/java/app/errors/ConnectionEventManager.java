/*
 * Fans connection events out to registered listeners. onConnected, onConnectionSuspended and
 * onConnectionFailure copy the current list under mLock, record the generation counter, and then
 * call each listener in order. A loop stops early once the manager is deactivated or the
 * generation changes. Registering a callback while the host client is already connected queues a
 * what-1 message on the handler, and handleMessage later delivers onConnected for that one
 * callback. activate and deactivate only flip shared state, which running loops and queued
 * messages read each time they step.
 */
package app.errors;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import api.client.GoogleApiClient;
import apiavailability.ConnectionResult;
import handlers.CallbackHandler;
import strings.StringTable;
import app.location.api.StringDecryptor;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionEventManager implements Handler.Callback {

    /**
     * Built on the caller's looper, so queued what-1 messages and the handleMessage work they
     * trigger run on that looper's thread.
     */
    private final Handler mHandler;
    /**
     * Queried for the live connection state before each delivery, and for the extra arguments that
     * handleMessage passes as the onConnected hint.
     */
    private final ClientHost mClient;
    
    /**
     * Connection callbacks in registration order. registerConnectionCallbacks rejects duplicates,
     * so each listener appears once.
     */
    private final ArrayList<GoogleApiClient.ConnectionCallbacks> mConnectionCallbacks = new ArrayList();
    /**
     * onConnected skips any callback in this list, requires it to be empty when it starts, and
     * clears it afterwards. onConnectionSuspended also clears it.
     */
    private final ArrayList<GoogleApiClient.ConnectionCallbacks> mPendingConnectionCallbacks = new ArrayList();
    private final ArrayList<GoogleApiClient.OnConnectionFailedListener> mConnectionFailedListeners = new ArrayList();
    /**
     * Volatile because activate and deactivate write it without taking mLock, while dispatch loops
     * and handleMessage read it under the lock.
     */
    private volatile boolean mIsConnected = false;
    /**
     * Each dispatch records this value before its loop and compares it before every call.
     * deactivate increments it, so a loop that started earlier ends at its next step.
     */
    private final AtomicInteger mConnectionCallbacksGeneration = new AtomicInteger(0);
    /**
     * True while onConnected or onConnectionSuspended is iterating. onConnected fails its
     * checkState if the flag is already set, for example when a callback triggers onConnected
     * again from inside a dispatch.
     */
    private boolean mIsProcessingCallbacks = false;
    /**
     * Guards the three lists and the processing flag. Listener callbacks run while it is held, so
     * other threads that register or unregister wait until the current callback returns.
     */
    private final Object mLock = new Object();
    
    public interface ClientHost {
        boolean isConnected();
        Bundle getExtraArgs();
    }

    /**
     * Passing this manager as the handler's callback routes its messages to handleMessage on the
     * given looper.
     */
    public ConnectionEventManager(Looper looper, ClientHost client) {
        this.mClient = client;
        this.mHandler = new CallbackHandler(looper, this);
    }

    /**
     * After this, dispatch loops and queued what-1 messages deliver nothing until activate is
     * called.
     */
    public final void deactivate() {
        try {
            this.mIsConnected = false;
            // Bumping the generation stops dispatch loops that are already running.
            this.mConnectionCallbacksGeneration.incrementAndGet();
        } catch (CallbackException ignored) {
        }
    }

    /**
     * Only sets the flag. Callbacks get onConnected later, through onConnected itself or through
     * messages queued by registerConnectionCallbacks.
     */
    public final void activate() {
        try {
            this.mIsConnected = true;
        } catch (CallbackException ignored) {
        }
    }

    /**
     * Delivers onConnected(hint) to a snapshot of the registered callbacks under mLock. Queued
     * what-1 messages are dropped first, and the loop stops at the first step where the manager or
     * the client is no longer connected.
     */
    public final void onConnected(Bundle hint) {
        Handler handler = this.mHandler;
        // guard parses to 0, so the else branch runs: seed comes from StringDecryptor.seed(),
        // divisor equals seed and factor is 5. These values choose the message text handed to the
        // precondition check.
        int guard = Integer.parseInt("0");
        int phase = 5;
        int gen = 1;
        int seed;
        int divisor;
        int factor;
        if (guard != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecryptor.seed();
            divisor = seed;
            factor = 5;
        }
        String message;
        if (seed * factor % divisor == 0) {
            message = "";
        } else {
            message = StringDecryptor.decrypt("", 120);
        }
        // The handler and message go to Preconditions.checkHandlerThread before the lock is taken.
        Preconditions.checkHandlerThread(handler, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, -19) : message);
        synchronized (this.mLock) {
            // Rejects re-entry while another dispatch is marked as running. If this fails, the
            // flag stays untouched and no callback is called.
            Preconditions.checkState(!this.mIsProcessingCallbacks);
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 15;
            } else {
                // Every registered callback is about to get onConnected here. Without this
                // removal, a callback registered just before could get it a second time from its
                // queued message.
                this.mHandler.removeMessages(1);
                step = 4;
            }
            if (step != 0) {
                this.mIsProcessingCallbacks = true;
            }
            Preconditions.checkState(this.mPendingConnectionCallbacks.size() == 0);
            // Java monitors are reentrant, so a callback may register or unregister on this thread
            // and change the live list. The copy keeps the indices used below stable.
            ArrayList<GoogleApiClient.ConnectionCallbacks> callbacksSnapshot = new ArrayList<>(this.mConnectionCallbacks);
            int innerGuard = Integer.parseInt("0");
            ArrayList<GoogleApiClient.ConnectionCallbacks> snapshot = null;
            AtomicInteger generation;
            if (innerGuard != 0) {
                callbacksSnapshot = null;
                generation = null;
            } else {
                generation = this.mConnectionCallbacksGeneration;
                phase = 14;
            }
            if (phase != 0) {
                // The generation is recorded once here and compared on every step of the loop.
                gen = generation.get();
                snapshot = callbacksSnapshot;
            }
            int size = snapshot.size();
            int i = 0;
            while (i < size) {
                Object o = snapshot.get(i);
                i++;
                GoogleApiClient.ConnectionCallbacks callbacks = (GoogleApiClient.ConnectionCallbacks) o;
                // The first failed check ends the whole loop. For example, with three callbacks
                // where the second calls deactivate, the generation moves from n to n+1 and the
                // third callback is never called.
                if (!this.mIsConnected || !this.mClient.isConnected() || this.mConnectionCallbacksGeneration.get() != gen) {
                    break;
                }
                // Callbacks held in the pending list are skipped rather than called.
                if (!this.mPendingConnectionCallbacks.contains(callbacks)) {
                    callbacks.onConnected(hint);
                }
            }
            // These two lines also run after an early break, so the next onConnected passes both
            // of its checkState calls.
            this.mPendingConnectionCallbacks.clear();
            this.mIsProcessingCallbacks = false;
        }
    }

    /**
     * Delivers a failed ConnectionResult to a snapshot of the failure listeners. Unlike the other
     * two dispatches, it does not consult the client's own connection state and does not touch the
     * processing flag.
     */
    public final void onConnectionFailure(ConnectionResult conn) {
        Handler handler = this.mHandler;
        int guard = Integer.parseInt("0");
        int i = 0;
        int phase = 11;
        int gen = 1;
        int step;
        int factor;
        int key;
        if (guard != 0) {
            step = 15;
            factor = 0;
            key = 1;
        } else {
            factor = 49;
            step = 11;
            key = 3;
        }
        int seed;
        if (step != 0) {
            // step is 11, so key becomes 3 * 49 = 147 before being passed to StringTable.decode.
            key *= factor;
            seed = StringTable.seed();
        } else {
            seed = 1;
        }
        String message = StringTable.decode(key,
                seed * 3 % seed != 0
                ? StringDecryptor.decrypt("", 40) : "");
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkHandlerThread(handler, message);
            handler = this.mHandler;
        }
        // Drops queued what-1 messages before the failure is delivered.
        handler.removeMessages(1);
        synchronized (this.mLock) {
            // A copy, so listeners added or removed from inside a callback on this thread do not
            // shift the loop's indices.
            ArrayList<GoogleApiClient.OnConnectionFailedListener> listeners = new ArrayList<>(this.mConnectionFailedListeners);
            int innerGuard = Integer.parseInt("0");
            ArrayList<GoogleApiClient.OnConnectionFailedListener> snapshot = null;
            AtomicInteger generation;
            if (innerGuard != 0) {
                phase = 14;
                listeners = null;
                generation = null;
            } else {
                generation = this.mConnectionCallbacksGeneration;
            }
            if (phase != 0) {
                gen = generation.get();
                snapshot = listeners;
            }
            int size = snapshot.size();
            while (i < size) {
                Object o = snapshot.get(i);
                i++;
                GoogleApiClient.OnConnectionFailedListener listener = (GoogleApiClient.OnConnectionFailedListener) o;
                if (!this.mIsConnected || this.mConnectionCallbacksGeneration.get() != gen) {
                    // Returns straight out, because this method has no flag or pending list to
                    // reset.
                    return;
                }
                // Checked against the live list, so a listener that an earlier listener
                // unregistered during this loop is not called.
                if (this.mConnectionFailedListeners.contains(listener)) {
                    listener.onConnectionFailed(conn);
                }
            }
        }
    }

    /**
     * Delivers onConnectionSuspended(cause) to a snapshot of the connection callbacks. It uses the
     * same generation and connected-flag stop rule as the other dispatches, but it does not check
     * the client's state.
     */
    public final void onConnectionSuspended(int cause) {
        Handler handler = this.mHandler;
        int guard = Integer.parseInt("0");
        int gen = 1;
        int step;
        int key;
        if (guard != 0) {
            step = 5;
            key = 1;
        } else {
            // guard is 0, so key is -71 and step is 3. The nonzero step then takes seed from
            // StringTable.seed() with factor 2.
            key = -71;
            step = 3;
        }
        int seed;
        int factor;
        int divisor;
        if (step != 0) {
            seed = StringTable.seed();
            factor = 2;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        String message = StringTable.decode(key,
                seed * factor % divisor == 0
                ? ""
                : StringDecryptor.decrypt("", 17));
        if (Integer.parseInt("0") == 0) {
            Preconditions.checkHandlerThread(handler, message);
            handler = this.mHandler;
        }
        handler.removeMessages(1);
        synchronized (this.mLock) {
            int innerGuard = Integer.parseInt("0");
            ArrayList<GoogleApiClient.ConnectionCallbacks> snapshot = null;
            int phase;
            String number;
            ArrayList<GoogleApiClient.ConnectionCallbacks> callbacksSnapshot;
            if (innerGuard != 0) {
                phase = 13;
                number = "0";
                callbacksSnapshot = null;
            } else {
                // Sets the processing flag without first checking it, unlike onConnected.
                this.mIsProcessingCallbacks = true;
                callbacksSnapshot = new ArrayList<>(this.mConnectionCallbacks);
                phase = 8;
                number = "0";
            }
            AtomicInteger generation;
            if (phase != 0) {
                generation = this.mConnectionCallbacksGeneration;
                number = "0";
            } else {
                callbacksSnapshot = null;
                generation = null;
            }
            // number stays "0", so the recorded generation and the snapshot are taken.
            if (Integer.parseInt(number) == 0) {
                gen = generation.get();
                snapshot = callbacksSnapshot;
            }
            int size = snapshot.size();
            int i = 0;
            while (i < size) {
                Object o = snapshot.get(i);
                i++;
                GoogleApiClient.ConnectionCallbacks callbacks = (GoogleApiClient.ConnectionCallbacks) o;
                if (!this.mIsConnected || this.mConnectionCallbacksGeneration.get() != gen) {
                    break;
                }
                // A callback removed from the live list during this loop is skipped.
                if (this.mConnectionCallbacks.contains(callbacks)) {
                    callbacks.onConnectionSuspended(cause);
                }
            }
            // Clearing here means a following onConnected starts with an empty pending list and
            // the flag reset.
            this.mPendingConnectionCallbacks.clear();
            this.mIsProcessingCallbacks = false;
        }
    }

    /**
     * Adds the callback under mLock, or logs a warning if it is already there. In both cases, when
     * the client is connected at that moment, a what-1 message is queued so that this callback
     * gets onConnected on the handler thread.
     */
    public final void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        Preconditions.checkNotNull(listener);
        int what;
        Handler target;
        synchronized (this.mLock) {
            // A duplicate is never added a second time. It only produces the warning built below.
            boolean registered = this.mConnectionCallbacks.contains(listener);
            what = 0;
            target = null;
            if (registered) {
                int seed = StringDecryptor.seed();
                String tag;
                if (seed * 5 % seed != 0) {
                    tag = StringDecryptor.decrypt("", 105);
                } else {
                    tag = "";
                }
                int step;
                String number;
                if (Integer.parseInt("0") != 0) {
                    number = "0";
                    step = 11;
                } else {
                    tag = StringDecryptor.decrypt(tag, 6);
                    step = 8;
                    number = "0";
                }
                String description;
                int offset;
                if (step != 0) {
                    // The listener's String.valueOf form goes into the warning between a prefix
                    // and a suffix, both taken from StringDecryptor.decrypt.
                    description = String.valueOf(listener);
                    number = "0";
                    offset = 0;
                } else {
                    offset = step + 11;
                    description = null;
                }
                int guard = Integer.parseInt(number);
                int prefixFactor = 4;
                int phase;
                String shown;
                int extra;
                if (guard != 0) {
                    phase = offset + 4;
                    shown = null;
                    extra = 0;
                } else {
                    extra = 62;
                    shown = String.valueOf(description);
                    phase = offset + 5;
                    number = "0";
                }
                StringBuilder sb;
                if (phase != 0) {
                    // Capacity is 62 plus the description's length. For example, a 30-character
                    // description gives a builder of 92.
                    int capacity = extra + shown.length();
                    sb = new StringBuilder(capacity);
                    number = "0";
                } else {
                    sb = null;
                }
                int prefixSeed;
                int prefixDivisor;
                if (Integer.parseInt(number) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecryptor.seed();
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringTable.decode(81, "");
                }
                String suffixNumber = "0";
                int appendStep;
                if (Integer.parseInt("0") != 0) {
                    appendStep = 14;
                } else {
                    prefix = StringDecryptor.decrypt(prefix, -48);
                    appendStep = 9;
                    suffixNumber = "0";
                }
                if (appendStep != 0) {
                    sb.append(prefix);
                    sb.append(description);
                    suffixNumber = "0";
                }
                int suffixSeed;
                int suffixDivisor;
                int suffixFactor;
                if (Integer.parseInt(suffixNumber) != 0) {
                    suffixSeed = 1;
                    suffixDivisor = 1;
                    suffixFactor = 1;
                } else {
                    suffixSeed = StringDecryptor.seed();
                    suffixFactor = 2;
                    suffixDivisor = suffixSeed;
                }
                String suffix;
                if (suffixSeed * suffixFactor % suffixDivisor != 0) {
                    suffix = StringTable.decode(86,
                            "");
                } else {
                    suffix = "";
                }
                // The tag and the assembled prefix, description and suffix are written at warning
                // level.
                Log.w(tag, sb.append(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(suffix, 5) : suffix).toString());
            } else {
                this.mConnectionCallbacks.add(listener);
            }
        }
        // Checked outside mLock, so the message is posted even for a duplicate registration.
        // handleMessage checks the state again when the message arrives.
        if (this.mClient.isConnected()) {
            Handler handler = this.mHandler;
            if (Integer.parseInt("0") == 0) {
                target = this.mHandler;
                what = 1;
            }
            // After the guard, target is mHandler and what is 1. The listener travels as msg.obj.
            handler.sendMessage(target.obtainMessage(what, listener));
        }
    }

    /**
     * Adds a failure listener once, or logs a warning for a duplicate. Unlike
     * registerConnectionCallbacks, nothing is queued, so the listener only hears failures reported
     * after this call.
     */
    public final void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        Preconditions.checkNotNull(listener);
        synchronized (this.mLock) {
            if (this.mConnectionFailedListeners.contains(listener)) {
                int seed = StringDecryptor.seed();
                String tag;
                if (seed * 2 % seed != 0) {
                    tag = StringDecryptor.decrypt("", 68);
                } else {
                    tag = "";
                }
                String number = "0";
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                } else {
                    tag = StringDecryptor.decrypt(tag, 24);
                    number = "0";
                    step = 7;
                }
                int extra = 0;
                StringBuilder sb = null;
                String description;
                int offset;
                if (step != 0) {
                    description = String.valueOf(listener);
                    number = "0";
                    offset = 0;
                } else {
                    offset = step + 6;
                    description = null;
                }
                int guard = Integer.parseInt(number);
                int suffixFactor = 3;
                int phase;
                String shown;
                if (guard != 0) {
                    phase = offset + 6;
                    shown = null;
                } else {
                    extra = 67;
                    shown = String.valueOf(description);
                    phase = offset + 3;
                    number = "0";
                }
                if (phase != 0) {
                    // Capacity is 67 plus the description's length before the prefix and
                    // description are appended.
                    int capacity = extra + shown.length();
                    sb = new StringBuilder(capacity);
                    number = "0";
                }
                int prefixGuard = Integer.parseInt(number);
                int suffixSeed = 1;
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (prefixGuard != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecryptor.seed();
                    prefixFactor = 2;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringDecryptor.decrypt("",
                            73);
                } else {
                    prefix = "";
                }
                String suffixNumber = "0";
                int appendStep;
                if (Integer.parseInt("0") != 0) {
                    appendStep = 12;
                } else {
                    prefix = StringDecryptor.decrypt(prefix, 5);
                    suffixNumber = "0";
                    appendStep = 7;
                }
                if (appendStep != 0) {
                    sb.append(prefix);
                    sb.append(description);
                    suffixNumber = "0";
                }
                int suffixDivisor;
                if (Integer.parseInt(suffixNumber) != 0) {
                    suffixDivisor = 1;
                    suffixFactor = 1;
                } else {
                    suffixSeed = StringDecryptor.seed();
                    suffixDivisor = suffixSeed;
                }
                String suffix;
                if (suffixSeed * suffixFactor % suffixDivisor != 0) {
                    suffix = StringDecryptor.decrypt("", 7);
                } else {
                    suffix = "";
                }
                Log.w(tag, sb.append(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(suffix, 6) : suffix).toString());
            } else {
                // Listeners added while onConnectionFailure is running are left out of its
                // snapshot.
                this.mConnectionFailedListeners.add(listener);
            }
        }
    }

    /**
     * Removes a failure listener under mLock. If the listener was not registered, remove returns
     * false and a warning is logged. A successful removal logs nothing.
     */
    public final void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        Preconditions.checkNotNull(listener);
        synchronized (this.mLock) {
            if (!this.mConnectionFailedListeners.remove(listener)) {
                int seed = StringDecryptor.seed();
                String tag;
                if (seed * 5 % seed == 0) {
                    tag = "";
                } else {
                    tag = StringDecryptor.decrypt("", 37);
                }
                int step;
                String number;
                if (Integer.parseInt("0") != 0) {
                    number = "0";
                    step = 6;
                } else {
                    tag = StringDecryptor.decrypt(tag, 891);
                    step = 7;
                    number = "0";
                }
                int extra = 0;
                StringBuilder sb = null;
                String description;
                if (step != 0) {
                    description = String.valueOf(listener);
                    number = "0";
                    step = 0;
                } else {
                    step += 12;
                    description = null;
                }
                String shown;
                if (Integer.parseInt(number) != 0) {
                    step += 6;
                    shown = null;
                } else {
                    extra = 57;
                    shown = String.valueOf(description);
                    step += 8;
                    number = "0";
                }
                if (step != 0) {
                    // step has reached 8 here, so the builder is sized 57 plus the description's
                    // length.
                    int capacity = extra + shown.length();
                    sb = new StringBuilder(capacity);
                    number = "0";
                }
                int prefixGuard = Integer.parseInt(number);
                int suffixSeed = 1;
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (prefixGuard != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecryptor.seed();
                    prefixFactor = 3;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringDecryptor.decrypt("", 95);
                }
                String suffixNumber = "0";
                int appendStep;
                if (Integer.parseInt("0") != 0) {
                    appendStep = 15;
                } else {
                    prefix = StringDecryptor.decrypt(prefix, 6);
                    appendStep = 11;
                    suffixNumber = "0";
                }
                if (appendStep != 0) {
                    sb.append(prefix);
                    sb.append(description);
                    suffixNumber = "0";
                }
                int suffixFactor;
                int suffixDivisor;
                if (Integer.parseInt(suffixNumber) != 0) {
                    suffixFactor = 1;
                    suffixDivisor = 1;
                } else {
                    suffixSeed = StringDecryptor.seed();
                    suffixFactor = 5;
                    suffixDivisor = suffixSeed;
                }
                String suffix;
                if (suffixSeed * suffixFactor % suffixDivisor == 0) {
                    suffix = "";
                } else {
                    suffix = StringTable.decode(78, "");
                }
                Log.w(tag, sb.append(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(suffix, 3111) : suffix).toString());
            }
        }
    }

    /**
     * Message what 1 carries one connection callback as msg.obj. Any other what is logged through
     * Log.wtf and reported as unhandled.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                GoogleApiClient.ConnectionCallbacks callbacks = (GoogleApiClient.ConnectionCallbacks) msg.obj;
                synchronized (mLock) {
                    // State can change between posting and delivery: the manager may be
                    // deactivated, the client may disconnect, or the callback may be removed. In
                    // any of these cases the message is consumed without a call.
                    if (this.mIsConnected && this.mClient.isConnected() && this.mConnectionCallbacks.contains(callbacks)) {
                        // The client's extra arguments serve as the hint in place of a
                        // caller-supplied bundle.
                        callbacks.onConnected(this.mClient.getExtraArgs());
                    }
                    // Returns true whether or not the callback was called.
                    return true;
                }
            default:
                // Builds a message from a prefix and the unknown what value, then logs it at wtf
                // level.
                int seed = StringDecryptor.seed();
                String tag;
                if (seed * 3 % seed != 0) {
                    tag = StringDecryptor.decrypt("", 109);
                } else {
                    tag = "";
                }
                String number = "0";
                int guard = Integer.parseInt("0");
                int appendStep = 13;
                int step;
                if (guard != 0) {
                    step = 7;
                } else {
                    tag = StringDecryptor.decrypt(tag, 75);
                    number = "0";
                    step = 13;
                }
                int what;
                if (step != 0) {
                    what = msg.what;
                    number = "0";
                    step = 0;
                } else {
                    step += 8;
                    what = 1;
                }
                int builderGuard = Integer.parseInt(number);
                String logMessage = null;
                StringBuilder sb;
                if (builderGuard != 0) {
                    step += 8;
                    sb = null;
                } else {
                    // The builder is sized 45 up front and then receives the prefix and the what
                    // number.
                    sb = new StringBuilder(45);
                    step += 9;
                }
                int prefixSeed = 1;
                int prefixFactor;
                int prefixDivisor;
                if (step != 0) {
                    prefixSeed = StringDecryptor.seed();
                    prefixFactor = 2;
                    prefixDivisor = prefixSeed;
                } else {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringDecryptor.decrypt("", 126);
                }
                String suffixNumber = "0";
                if (Integer.parseInt("0") == 0) {
                    prefix = StringDecryptor.decrypt(prefix, -9);
                    appendStep = 11;
                    suffixNumber = "0";
                }
                if (appendStep != 0) {
                    sb.append(prefix);
                    sb.append(what);
                    suffixNumber = "0";
                }
                Exception failure;
                if (Integer.parseInt(suffixNumber) != 0) {
                    failure = null;
                } else {
                    logMessage = sb.toString();
                    // The fresh Exception supplies a stack trace, so the log shows where the
                    // unexpected message was handled.
                    failure = new Exception();
                }
                Log.wtf(tag, logMessage, failure);
                // False tells the handler this callback did not handle the message.
                return false;
        }
    }
}
