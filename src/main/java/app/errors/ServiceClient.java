/*
 * Manages a binding to a service in another process and hands out its typed interface once the
 * binding is confirmed. connect sets state 2, and setState then binds through the ServiceBinder
 * with a new ServiceConnector. When the binder arrives, the registrar is stored and a status
 * message is posted. ClientHandler turns that message into a request for the service interface,
 * and the reply comes back through ServiceCallback as a connect result. Every Handler message
 * carries the connectionSequence value from when it was posted, so ClientHandler discards results
 * from an older attempt. State, service and connection are guarded by lock, and the remote
 * registrar by serviceLock.
 */
package app.errors;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import apiavailability.ConnectionResult;
import apiavailability.GoogleApiAvailabilityLight;
import apiavailability.Feature;
import api.client.ErrorMessages;
import app.errors.ResultCallback.ResultCallbackStub;
import handlers.CallbackHandler;
import app.location.api.StringDecryptor;
import text.StringTable;

/**
 * Base class for clients that bind to a remote service running in another process
 * and hand out its interface once connected.
 */
public abstract class ServiceClient<T extends IInterface> {
    /**
     * Zero-length array returned by default from getAvailableFeatures and sent as the required
     * feature list of every GetServiceRequest.
     */
    private static final Feature[] EMPTY_FEATURES;
    /**
     * Filled with two table strings in the static initializer.
     */
    public static final String[] SERVICE_STRINGS;
    /**
     * A ClientHandler on the given looper, so every posted result and state change runs on that
     * looper's thread.
     */
    final Handler handler;
    /**
     * Guards connectionState, service and serviceConnection. setStateIfCurrent re-enters it
     * through setState, which works because Java monitors are reentrant.
     */
    private final Object lock = new Object();
    /**
     * Guards remoteService only. dump takes the two locks one after the other, so its two
     * snapshots can come from different moments.
     */
    private final Object serviceLock = new Object();
    @GuardedBy("serviceLock")
    private ServiceRegistrar remoteService;
    @GuardedBy("lock")
    private T service;
    /**
     * Synchronized on the list itself. disconnect empties it, and unregister removes a single
     * holder.
     */
    private final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    @GuardedBy("lock")
    private ServiceConnector serviceConnection;
    @GuardedBy("lock")
    private int connectionState = 1;
    /**
     * Set from arg2 of a what-4 message and cleared on a successful connect. A later what-5
     * message reports it, or code 8 if it is null.
     */
    private ConnectionResult lastConnectionResult = null;
    /**
     * Set when a reconnect is scheduled while already in state 3. While it is true,
     * isServiceAvailable returns false, so no further local retry starts.
     */
    private boolean retrying = false;
    private final ClientEventListener clientEventListener;
    private final ConnectionFailureCallback failureCallback;
    protected OnConnectionFailedListener connectionFailedListener;
    /**
     * Written by ServiceCallback on the binder thread and read by getRemoteFeatures without a
     * lock, hence volatile.
     */
    private volatile BundleItemsParcel connectResponse = null;
    /**
     * Incremented by disconnect and whenever setState replaces an existing binding. Each message
     * stores it in arg1, and ClientHandler drops any message whose value no longer matches.
     */
    protected AtomicInteger connectionSequence = new AtomicInteger(0);
    private final Context context;
    private final Looper looper;
    private final ServiceBinder serviceBinder;
    private final GoogleApiAvailabilityLight availability;
    private final int serviceId;
    private ServiceInfo serviceInfo;
    private final String clientClassName;

    /**
     * Epoch milliseconds, zero until first recorded; dump prints each timestamp only when it is
     * greater than zero.
     */
    private long connectTime;
    private long suspendTime;
    private int suspendReason;
    private int errorCode;
    private long errorTime;

    /**
     * Context, looper, binder and availability are null-checked and throw at once. The listener
     * and the callback may be null. A null client name makes getClientClassName fall back to the
     * context's class name.
     */
    protected ServiceClient(Context context, Looper mainLooper, ServiceBinder serviceBinder, GoogleApiAvailabilityLight availability, int serviceId, ClientEventListener clientListener, ConnectionFailureCallback failureCallback, String client) {
        this.context = Preconditions.checkNotNull(context, StringDecryptor.decrypt("", -63));
        looper = Preconditions.checkNotNull(mainLooper, StringDecryptor.decrypt("", 4));
        this.serviceBinder = Preconditions.checkNotNull(
                serviceBinder, StringDecryptor.decrypt("", 93));
        this.availability = Preconditions.checkNotNull(availability, StringDecryptor.decrypt("", 483));
        this.handler = new ClientHandler(mainLooper);
        this.serviceId = serviceId;
        this.clientEventListener = clientListener;
        this.failureCallback = failureCallback;
        this.clientClassName = client;
    }

    /**
     * Called only after the binder's interface descriptor equals getServiceDescriptor(). Returning
     * null makes the attempt end in state 1 with code 8.
     */
    protected abstract T createServiceInterface(IBinder iBinder);

    public abstract Account getAccount();

    protected abstract Set<Scope> getScopes();

    /**
     * Optional features sent in each request; subclasses override to ask for more than none.
     */
    public Feature[] getAvailableFeatures() {
        return EMPTY_FEATURES;
    }

    protected abstract String getServiceAction();

    protected abstract String getServiceDescriptor();

    public final Context getContext() {
        return this.context;
    }

    /**
     * Provides the extraArgs of each GetServiceRequest, a new Bundle per call by default.
     */
    protected Bundle createServiceBundle() {
        return new Bundle();
    }

    /**
     * State 5 throws DeadObjectException and any state other than 4 throws IllegalStateException
     * through checkConnected. Holding lock across the checks keeps the returned service consistent
     * with the state that was seen.
     */
    public final T getService() throws DeadObjectException {
        synchronized (this.lock) {
            if (this.connectionState == 5) {
                throw new DeadObjectException();
            }
            checkConnected();
            Preconditions.checkState(this.service != null, StringDecryptor.decrypt("", 30));
            return this.service;
        }
    }

    public Intent getIntent() {
        throw new UnsupportedOperationException(StringTable.lookup(2, ""));
    }

    public Bundle getExtraArgs() {
        return null;
    }

    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean requiresAccountFromClient() {
        return false;
    }

    /**
     * Package used for the bind unless state 3 selects the local start action.
     */
    protected String getStartServicePackage() {
        return StringTable.lookup(81, "");
    }

    /**
     * A null here both keeps setState from binding to the local action and makes
     * isServiceAvailable false, so a retry never reaches state 3.
     */
    protected String getLocalStartServiceAction() {
        return null;
    }

    public boolean requiresGooglePlayServices() {
        return false;
    }

    public boolean supportsAutoBind() {
        return true;
    }

    /**
     * When false, ResolveRequest reports a failed status directly instead of scheduling a
     * reconnect.
     */
    protected boolean supportsRetry() {
        return false;
    }

    /**
     * Runs while lock is held, after the fields change and before any bind or unbind for the new
     * state.
     */
    void onStateChanged(int state, T service) {
    }

    protected void recordConnectTime(T service) {
        connectTime = System.currentTimeMillis();
    }

    protected void recordConnectionFailure(ConnectionResult result) {
        errorCode = result.getErrorCode();
        errorTime = System.currentTimeMillis();
    }

    protected void recordSuspension(int reason) {
        suspendReason = reason;
        suspendTime = System.currentTimeMillis();
    }

    /**
     * The precondition ties state 4 to a non-null service. For example, setState(4, null) and
     * setState(1, svc) both fail checkArgument before anything changes.
     */
    private void setState(int newState, T service) {
        Preconditions.checkArgument((newState == 4) == (service != null));
        synchronized (this.lock) {
            this.connectionState = newState;
            this.service = service;
            onStateChanged(newState, service);
            switch (newState) {
                case 2:
                case 3:
                    // An earlier binding is released only when both its connector and its
                    // ServiceInfo exist.
                    if (!(this.serviceConnection == null || this.serviceInfo == null)) {
                        Log.e(StringTable.lookup(-101, ""), new StringBuilder().append(StringTable.lookup(41, "")).append(this.serviceInfo.getAction()).append(StringTable.lookup(6, "")).append(this.serviceInfo.getPackageName()).toString());
                        this.serviceBinder.unbindService(this.serviceInfo.getAction(), this.serviceInfo.getPackageName(), this.serviceInfo.getBindFlags(), this.serviceConnection, getClientClassName());
                        // Bumping the sequence after the unbind makes callbacks still queued for
                        // the old connector stale.
                        this.connectionSequence.incrementAndGet();
                    }
                    // The new connector captures the current sequence and tags all of its
                    // callbacks with it.
                    this.serviceConnection = new ServiceConnector(this.connectionSequence.get());
                    // connectionState already holds newState here, so the local package and action
                    // are used only in state 3 with a non-null local action. Both branches use
                    // bind flags 129.
                    if (this.connectionState != 3 || getLocalStartServiceAction() == null) {
                        this.serviceInfo = new ServiceInfo(getStartServicePackage(), getServiceAction(), false, 129);
                    } else {
                        this.serviceInfo = new ServiceInfo(getContext().getPackageName(), getLocalStartServiceAction(), true, 129);
                    }
                    // If the bind is refused, status 16 is posted. ResolveRequest then sets state
                    // 1 and either retries or reports ConnectionResult(16).
                    if (!this.serviceBinder.bindServiceInternal(
                            new ServiceBinder.ConnectionKey(this.serviceInfo.getAction(), this.serviceInfo.getPackageName(), this.serviceInfo.getBindFlags()),
                            this.serviceConnection, getClientClassName())) {
                        Log.e(StringTable.lookup(4, ""), new StringBuilder().append(StringTable.lookup(6, "")).append(this.serviceInfo.getAction()).append(StringTable.lookup(76, "")).append(this.serviceInfo.getPackageName()).toString());
                        postStatusCallback(16, null, this.connectionSequence.get());
                        return;
                    }
                    return;
                // Entering state 4 only records the connect time; the service itself was stored
                // above.
                case 4:
                    recordConnectTime(service);
                    return;
                // Unbinds and drops the connector so the next setState(2) starts without an old
                // binding; serviceInfo is kept.
                case 1:
                    if (this.serviceConnection != null) {
                        this.serviceBinder.unbindService(this.serviceInfo.getAction(), this.serviceInfo.getPackageName(), this.serviceInfo.getBindFlags(), this.serviceConnection, getClientClassName());
                        this.serviceConnection = null;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Called only from ServiceCallback, before its connect result is posted.
     */
    private void setConnectResponse(BundleItemsParcel connectResponse) {
        this.connectResponse = connectResponse;
    }

    /**
     * Compare-and-set under lock. A connect result promotes only from 2 or 3, and a suspension
     * falls back to 1 only if nothing left state 5 during the callbacks.
     */
    private boolean setStateIfCurrent(int expectedState, int newState, T newService) {
        boolean changed;
        synchronized (this.lock) {
            if (this.connectionState != expectedState) {
                changed = false;
            } else {
                setState(newState, newService);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * In state 3 this sets retrying and posts what 5, which reports the failure. Otherwise it
     * posts what 4, which may start a local bind. Both carry error 16 in arg2 and the current
     * sequence in arg1.
     */
    private void scheduleReconnect(int request) {
        int what;
        if (isConnecting()) {
            this.retrying = true;
            what = 5;
        } else {
            what = 4;
        }
        this.handler.sendMessage(this.handler.obtainMessage(what, this.connectionSequence.get(), 16));
    }

    /**
     * The same name is passed to every bind and unbind, so matching calls use one value.
     */
    private String getClientClassName() {
        String str = this.clientClassName;
        if (str == null) {
            return this.context.getClass().getName();
        }
        return str;
    }

    private boolean isConnecting() {
        boolean connecting;
        synchronized (this.lock) {
            connecting = this.connectionState == 3;
        }
        return connecting;
    }

    /**
     * True only when no retry has been made yet, the descriptor and local action are both
     * non-empty, and the descriptor names a class that Class.forName can load in this process.
     */
    private boolean isServiceAvailable() {
        if (this.retrying) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(getLocalStartServiceAction())) {
            return false;
        }
        try {
            Class.forName(getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Reads state under lock, so the answer reflects the last completed setState.
     */
    public boolean isConnected() {
        boolean connected;
        synchronized (this.lock) {
            connected = this.connectionState == 4;
        }
        return connected;
    }

    /**
     * True only for states 2 and 3; a connected client in state 4 returns false. ClientHandler
     * relies on this to drop results that arrive outside a bind attempt.
     */
    public boolean isConnectingOrConnected() {
        synchronized (this.lock) {
            int state = this.connectionState;
            return state == 2 || state == 3;
        }
    }

    /**
     * Bumping the sequence first turns every queued message stale, so its listener is cancelled
     * rather than delivered.
     */
    public void disconnect() {
        this.connectionSequence.incrementAndGet();
        // Each holder's listener is cleared before the list is emptied, so a holder still
        // referenced by a message reports a failed delivery.
        synchronized (this.listenerHolders) {
            int size = this.listenerHolders.size();
            for (int i = 0; i < size; i++) {
                this.listenerHolders.get(i).clearListener();
            }
            this.listenerHolders.clear();
        }
        // The registrar is dropped before setState(1) unbinds, so getBinder returns null from here
        // on.
        synchronized (this.serviceLock) {
            this.remoteService = null;
        }
        setState(1, null);
    }

    /**
     * Runs the task synchronously on the caller's thread.
     */
    public void executeTask(Task task) {
        task.perform();
    }

    /**
     * Copies state, service and registrar under their locks, then writes the report without
     * holding them.
     */
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        int connectionState;
        T service;
        IInterface remoteService;
        synchronized (this.lock) {
            connectionState = this.connectionState;
            service = this.service;
        }
        synchronized (this.serviceLock) {
            remoteService = this.remoteService;
        }
        writer.append(prefix).append(StringDecryptor.decrypt("", 99));
        switch (connectionState) {
            case 5:
                writer.print(StringDecryptor.decrypt("", -31));
                break;
            case 4:
                writer.print(StringDecryptor.decrypt("", -10));
                break;
            case 3:
                writer.print(StringDecryptor.decrypt("", -82));
                break;
            case 2:
                writer.print(StringDecryptor.decrypt("", 226));
                break;
            case 1:
                writer.print(StringDecryptor.decrypt("", 1815));
                break;
            default:
                writer.print(StringDecryptor.decrypt("", 111));
                break;
        }
        writer.append(StringDecryptor.decrypt("", 645));
        if (service == null) {
            writer.append(StringDecryptor.decrypt("", 2451));
        } else {
            writer.append(getServiceDescriptor()).append("").append(Integer.toHexString(System.identityHashCode(service.asBinder())));
        }
        writer.append(StringDecryptor.decrypt("", 33));
        if (remoteService == null) {
            writer.println(StringDecryptor.decrypt("", 225));
        } else {
            writer.append(StringDecryptor.decrypt("", 5)).println(Integer.toHexString(System.identityHashCode(remoteService.asBinder())));
        }
        // One US-locale formatter is shared by all three timestamp lines.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt("", 145), Locale.US);
        if (this.connectTime > 0) {
            PrintWriter append = writer.append(prefix).append(StringDecryptor.decrypt("", 731));
            String connectDate = simpleDateFormat.format(new Date(this.connectTime));
            // The capacity adds 21 to the date length: up to 20 characters for a long plus one
            // space.
            append.println(new StringBuilder(String.valueOf(connectDate).length() + 21).append(this.connectTime).append(" ").append(connectDate).toString());
        }
        if (this.suspendTime > 0) {
            writer.append(prefix).append(StringDecryptor.decrypt("", 160));
            int i = this.suspendReason;
            // Reasons 1 and 2 get fixed labels; any other reason is printed as its number.
            switch (i) {
                case 1:
                    writer.append(StringDecryptor.decrypt("", 3233));
                    break;
                case 2:
                    writer.append(StringDecryptor.decrypt("", 7));
                    break;
                default:
                    writer.append(String.valueOf(i));
                    break;
            }
            PrintWriter append2 = writer.append(StringDecryptor.decrypt("", -48));
            String format = simpleDateFormat.format(new Date(this.suspendTime));
            append2.println(new StringBuilder(String.valueOf(format).length() + 21).append(this.suspendTime).append(" ").append(format).toString());
        }
        if (this.errorTime > 0) {
            // The error code is turned into text by ErrorMessages before the timestamp is printed.
            writer.append(prefix).append(StringDecryptor.decrypt("", 429)).append(ErrorMessages.toErrorString(this.errorCode));
            PrintWriter append3 = writer.append(StringDecryptor.decrypt("", 2337));
            String errorDate = simpleDateFormat.format(new Date(this.errorTime));
            append3.println(new StringBuilder(String.valueOf(errorDate).length() + 21).append(this.errorTime).append(" ").append(errorDate).toString());
        }
    }

    /**
     * Null until onServiceConnected stores a registrar, and again after disconnect or
     * onServiceDisconnected.
     */
    public IBinder getBinder() {
        IBinder iBinder;
        synchronized (this.serviceLock) {
            IInterface proxy = this.remoteService;
            if (proxy == null) {
                iBinder = null;
            } else {
                iBinder = proxy.asBinder();
            }
        }
        return iBinder;
    }

    /**
     * Sends the request with a ServiceCallback tied to the current sequence, so a reply to a
     * superseded connection is discarded by the handler.
     */
    public void requestRemoteService(AccountService accountService, Set<Scope> scopes) {
        Bundle apiArgs = createServiceBundle();
        GetServiceRequest request = new GetServiceRequest(this.serviceId);
        String packageName = context.getPackageName();
        request.packageName = packageName;
        request.extraArgs = apiArgs;
        // A null scope set leaves request.scopes at whatever GetServiceRequest starts with.
        if (scopes != null) {
            request.scopes = scopes.toArray(new Scope[scopes.size()]);
        }
        // requiresAccount takes priority. It substitutes a fixed fallback account when getAccount
        // returns null and attaches the account service binder. requiresAccountFromClient passes
        // getAccount through, which may be null.
        if (requiresAccount()) {
            request.account = getAccount() != null ? getAccount() : new Account(StringDecryptor.decrypt("", 2), StringDecryptor.decrypt("", 3009));
            if (accountService != null) {
                request.callbackBinder = accountService.asBinder();
            }
        } else if (requiresAccountFromClient()) {
            request.account = getAccount();
        }
        request.requiredFeatures = EMPTY_FEATURES;
        request.optionalFeatures = getAvailableFeatures();
        try {
            // serviceLock is held across the call so onServiceDisconnected cannot null the
            // registrar mid-call. Without a registrar the request is only logged.
            synchronized (this.serviceLock) {
                if (this.remoteService != null) {
                    this.remoteService.getService(new ServiceCallback(this, this.connectionSequence.get()), request);
                } else {
                    Log.w(StringDecryptor.decrypt("", -15), StringDecryptor.decrypt("", 82));
                }
            }
        } catch (DeadObjectException e) {
            Log.w(StringDecryptor.decrypt("", 45), StringDecryptor.decrypt("", 38), e);
            sendErrorMessage(1);
        } catch (SecurityException e2) {
            throw e2;
        } catch (RemoteException e3) {
            Log.w(StringDecryptor.decrypt("", 6), StringDecryptor.decrypt("", 70), e3);
            postConnectCallback(8, null, null, this.connectionSequence.get());
        } catch (RuntimeException e4) {
            Log.w(StringDecryptor.decrypt("", 6), StringDecryptor.decrypt("", 70), e4);
            postConnectCallback(8, null, null, this.connectionSequence.get());
        }
    }

    /**
     * Null until a ServiceCallback has stored a response.
     */
    public final Feature[] getRemoteFeatures() {
        BundleItemsParcel connectResponse = this.connectResponse;
        return connectResponse == null ? null : connectResponse.items;
    }

    /**
     * Needs state 4 and a recorded ServiceInfo; otherwise it throws instead of returning null.
     */
    public String getConnectedPackageName() {
        if (isConnected() && this.serviceInfo != null) {
            return this.serviceInfo.getPackageName();
        }
        throw new RuntimeException(StringDecryptor.decrypt("", 122));
    }

    /**
     * The listener must be set before binding, since the handler paths call it without a null
     * check.
     */
    public void connect(OnConnectionFailedListener listener) {
        this.connectionFailedListener = Preconditions.checkNotNull(listener, StringDecryptor.decrypt("", 5));
        setState(2, null);
    }

    /**
     * Posts what 6. The handler enters state 5, notifies onSuspended with errorCode, and then
     * returns to state 1.
     */
    public void sendErrorMessage(int errorCode) {
        this.handler.sendMessage(this.handler.obtainMessage(6, this.connectionSequence.get(), errorCode));
    }

    /**
     * what 1 with arg2 set to -1; the ConnectRequest object carries the code, binder and extras.
     */
    protected void postConnectCallback(int responseCode, IBinder iBinder, Bundle extraArgs, int connectionSequence) {
        this.handler.sendMessage(this.handler.obtainMessage(1, connectionSequence, -1, new ConnectRequest(responseCode, iBinder, extraArgs)));
    }

    /**
     * what 7 with a ResolveRequest for the given status code.
     */
    protected final void postStatusCallback(int statusCode, Bundle extraArgs, int connectionSequence) {
        this.handler.sendMessage(this.handler.obtainMessage(7, connectionSequence, -1, new ResolveRequest(statusCode, null)));
    }

    public final void checkConnected() {
        if (!isConnected()) {
            throw new IllegalStateException(StringTable.lookup(30, ""));
        }
    }

    /**
     * Wraps a listener for a single delivery. Once the listener is cleared by unregister or
     * disconnect, deliver reports a failed delivery instead.
     */
    protected abstract class ListenerHolder<TListener> {
        private TListener listener;
        private boolean cancelled;

        public ListenerHolder(TListener listener) {
            this.listener = listener;
            this.cancelled = false;
        }

        protected abstract void deliverResult(TListener tListener);

        protected abstract void onDeliveryFailed();


        /**
         * The listener is read under the holder's monitor but called outside it. A
         * RuntimeException from deliverResult runs onDeliveryFailed and is rethrown, skipping the
         * cancel and unregister below. A second call logs a warning and, with the listener already
         * cleared, only reports failure.
         */
        public final void deliver() {
            TListener listener;
            synchronized (this) {
                listener = this.listener;
                if (this.cancelled) {
                    String self = String.valueOf(this);
                    Log.w(StringTable.lookup(819, ""), new StringBuilder(String.valueOf(self).length() + 47).append(StringTable.lookup(6, "")).append(self).append(StringTable.lookup(4, "")).toString());
                }
            }
            if (listener != null) {
                try {
                    deliverResult(listener);
                } catch (RuntimeException e) {
                    onDeliveryFailed();
                    throw e;
                }
            } else {
                onDeliveryFailed();
            }
            synchronized (this) {
                this.cancelled = true;
            }
            unregister();
        }

        public final void clearListener() {
            synchronized (this) {
                this.listener = null;
            }
        }

        /**
         * Clears the listener first, then removes the holder under the list's monitor, so removal
         * works the same from any thread.
         */
        public final void unregister() {
            clearListener();
            synchronized (ServiceClient.this.listenerHolders) {
                ServiceClient.this.listenerHolders.remove(this);
            }
        }
    }

    /**
     * Handles the status posted after a bind: 0 when onServiceConnected stored the registrar, 16
     * when bindServiceInternal failed.
     */
    protected final class ResolveRequest extends ListenerRequest {
        public ResolveRequest(int errorCode, Bundle extras) {
            super(errorCode, null);
        }

        @Override
        protected final void handleResult(ConnectionResult result) {
            // A nonzero status becomes a reconnect only if the subclass supports retry and a local
            // service class is loadable; otherwise the failure goes to connectionFailedListener
            // and is recorded.
            if (supportsRetry() && isServiceAvailable()) {
                scheduleReconnect(16);
            } else {
                connectionFailedListener.onConnectionFailed(result);
                recordConnectionFailure(result);
            }
        }

        /**
         * Status 0 passes ConnectionResult.EMPTY to connectionFailedListener. When that listener
         * is a ConnectionFailureNotifier, a successful result there goes on to
         * requestRemoteService.
         */
        @Override
        protected final boolean tryResolve() {
            ServiceClient.this.connectionFailedListener.onConnectionFailed(ConnectionResult.EMPTY);
            return true;
        }
    }

    /**
     * Carries the service reply: a status code, the service binder and optional extras.
     */
    protected final class ConnectRequest extends ListenerRequest {
        private final IBinder binder;

        public ConnectRequest(int errorCode, IBinder binder, Bundle extras) {
            super(errorCode, extras);
            this.binder = binder;
        }

        @Override
        protected final void handleResult(ConnectionResult result) {
            if (ServiceClient.this.failureCallback != null) {
                ServiceClient.this.failureCallback.onFailure(result);
            }
            recordConnectionFailure(result);
        }

        @Override
        protected final boolean tryResolve() {
            String interfaceDescriptor;
            try {
                interfaceDescriptor = this.binder.getInterfaceDescriptor();
            } catch (RemoteException e) {
                Log.w(StringDecryptor.decrypt("", 4), StringDecryptor.decrypt("", -8));
                return false;
            }
            if (getServiceDescriptor().equals(interfaceDescriptor)) {
                T serviceInterface = createServiceInterface(this.binder);
                // Promotes from 2 or 3 to 4 under lock. If the state moved meanwhile, for example
                // through disconnect, both attempts fail and the connection is reported as failed.
                if (serviceInterface == null || !(setStateIfCurrent(2, 4, serviceInterface) || setStateIfCurrent(3, 4, serviceInterface))) {
                    return false;
                }
                // Clears the stored result so a later what-5 message cannot report an error from a
                // finished attempt.
                ServiceClient.this.lastConnectionResult = null;
                Bundle extras = getExtraArgs();
                if (ServiceClient.this.clientEventListener != null) {
                    ServiceClient.this.clientEventListener.onConnected(extras);
                }
                return true;
            }
            String valueOf = String.valueOf(getServiceDescriptor());
            Log.e(StringDecryptor.decrypt("", 171), new StringBuilder((String.valueOf(valueOf).length() + 34) + String.valueOf(interfaceDescriptor).length()).append(StringDecryptor.decrypt("", 1325)).append(getServiceDescriptor()).append(StringDecryptor.decrypt("", -8)).append(interfaceDescriptor).toString());
            return false;
        }
    }

    /**
     * Its listener is always Boolean.TRUE, so a null at delivery can only mean it was cleared by
     * disconnect or unregister. In that case the state drops to 1 with no report.
     */
    private abstract class ListenerRequest extends ListenerHolder {
        private final int errorCode;
        private final Bundle extras;

        protected abstract void handleResult(ConnectionResult connectionResult);

        protected abstract boolean tryResolve();


        protected ListenerRequest(int errorCode, Bundle extras) {
            super(Boolean.TRUE);
            this.errorCode = errorCode;
            this.extras = extras;
        }

        @Override
        protected final void deliverResult(Object listener) {
            PendingIntent pendingIntent = null;
            Boolean bool = (Boolean) listener;
            if (bool == null) {
                setState(1, null);
            } else if (this.errorCode != 0) {
                if (this.errorCode == 10) {
                    setState(1, null);
                    throw new IllegalStateException(String.format(StringTable.lookup(-10, ""), getClass().getSimpleName(), getServiceAction(), getServiceDescriptor()));
                }
                setState(1, null);
                if (this.extras != null) {
                    pendingIntent = this.extras.getParcelable(StringTable.lookup(117, ""));
                }
                handleResult(new ConnectionResult(this.errorCode, pendingIntent));
            } else if (!tryResolve()) {
                setState(1, null);
                handleResult(new ConnectionResult(8, null));
            }
        }

        /**
         * Nothing to release for a failed delivery, since the listener is only a flag.
         */
        @Override
        protected final void onDeliveryFailed() {
        }
    }

    /**
     * Runs every posted result on the client's looper, in posting order.
     */
    final class ClientHandler extends CallbackHandler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (ServiceClient.this.connectionSequence.get() != msg.arg1) {
                if (isListenerMessage(msg)) {
                    cancelListener(msg);
                }
            } else if (((msg.what == 1 || msg.what == 7 || (msg.what == 4 && !ServiceClient.this.supportsRetry()) || msg.what == 5) && !ServiceClient.this.isConnectingOrConnected()) || (msg.what == 2 && !ServiceClient.this.isConnected())) {
                cancelListener(msg);
            } else if (msg.what == 4) {
                // This assignment makes lastConnectionResult non-null, so the code-8 fallback
                // below is not used on this path.
                ServiceClient.this.lastConnectionResult = new ConnectionResult(msg.arg2);
                // Without a local service class, or once a retry has been made, the failure is
                // reported. Otherwise state 3 rebinds through the local start action.
                if (!ServiceClient.this.isServiceAvailable() || ServiceClient.this.retrying) {
                    ConnectionResult connectionResult = ServiceClient.this.lastConnectionResult != null ? ServiceClient.this.lastConnectionResult : new ConnectionResult(8);
                    ServiceClient.this.connectionFailedListener.onConnectionFailed(connectionResult);
                    recordConnectionFailure(connectionResult);
                    return;
                }
                ServiceClient.this.setState(3, null);
            } else if (msg.what == 5) {
                // Reports the result stored by an earlier what-4 message, or code 8 if it was
                // cleared.
                ConnectionResult connectionResult2 = ServiceClient.this.lastConnectionResult != null ? ServiceClient.this.lastConnectionResult : new ConnectionResult(8);
                ServiceClient.this.connectionFailedListener.onConnectionFailed(connectionResult2);
                recordConnectionFailure(connectionResult2);
            } else if (msg.what == 3) {
                PendingIntent pendingIntent;
                // Message 3 carries an error code in arg2 and may carry a PendingIntent in obj for
                // resolution.
                if (msg.obj instanceof PendingIntent) {
                    pendingIntent = (PendingIntent) msg.obj;
                } else {
                    pendingIntent = null;
                }
                ConnectionResult connectionResult = new ConnectionResult(msg.arg2, pendingIntent);
                ServiceClient.this.connectionFailedListener.onConnectionFailed(connectionResult);
                recordConnectionFailure(connectionResult);
            } else if (msg.what == 6) {
                // Passing through state 5 makes getService throw DeadObjectException while
                // onSuspended runs. The return to 1 happens only if nothing changed the state
                // meanwhile.
                ServiceClient.this.setState(5, null);
                if (ServiceClient.this.clientEventListener != null) {
                    ServiceClient.this.clientEventListener.onSuspended(msg.arg2);
                }
                recordSuspension(msg.arg2);
                ServiceClient.this.setStateIfCurrent(5, 1, null);
            } else if (isListenerMessage(msg)) {
                ((ListenerHolder) msg.obj).deliver();
            } else {
                // Any other what value is logged with a stack trace and otherwise ignored.
                Log.wtf(StringDecryptor.decrypt("", 31), new StringBuilder(45).append(StringDecryptor.decrypt("", 3)).append(msg.what).toString(), new Exception());
            }
        }

        private void cancelListener(Message msg) {
            // Used for stale or out-of-state messages so their holder reports failure and leaves
            // listenerHolders.
            ListenerHolder<?> listenerHolder = (ListenerHolder) msg.obj;
            listenerHolder.onDeliveryFailed();
            listenerHolder.unregister();
        }

        /**
         * Messages 1, 2 and 7 are the ones whose obj is a ListenerHolder.
         */
        private static boolean isListenerMessage(Message msg) {
            return msg.what == 2 || msg.what == 1 || msg.what == 7;
        }
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public interface ClientEventListener {
        void onConnected(Bundle bundle);

        void onSuspended(int i);
    }

    public interface ConnectionFailureCallback {
        void onFailure(ConnectionResult connectionResult);
    }

    /**
     * Links the bind status to the service request: a successful result calls requestRemoteService
     * with getScopes and no account service, and a failure goes to failureCallback when one is
     * set.
     */
    public class ConnectionFailureNotifier implements OnConnectionFailedListener {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            if (result.isSuccess()) {
                ServiceClient.this.requestRemoteService(null, getScopes());
            } else if (ServiceClient.this.failureCallback != null) {
                ServiceClient.this.failureCallback.onFailure(result);
            }
        }
    }

    public interface Task {
        void perform();
    }

    static {
        // Runs once at class load and fills both static arrays before any instance exists.
        String[] strArr = new String[2];
        strArr[0] = StringTable.lookup(223, "");
        strArr[1] = StringTable.lookup(5, "");
        SERVICE_STRINGS = strArr;
        EMPTY_FEATURES = new Feature[0];
    }

    /**
     * Its connectionId is fixed when it is created, so callbacks from a connector that setState
     * has replaced carry an old sequence and are dropped.
     */
    public final class ServiceConnector implements ServiceConnection {
        private final int connectionId;

        public ServiceConnector(int connectionId) {
            this.connectionId = connectionId;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder is handled as a failed bind and goes through scheduleReconnect with
            // code 16.
            if (binder == null) {
                scheduleReconnect(16);
                return;
            }
            synchronized (ServiceClient.this.serviceLock) {
                // queryLocalInterface returns the in-process implementation when the service lives
                // in this process; otherwise the raw binder is wrapped in a RemoteServiceProxy.
                IInterface localInterface = binder.queryLocalInterface(StringDecryptor.decrypt("", 43));
                ServiceClient.this.remoteService = (localInterface != null && localInterface instanceof ServiceRegistrar) ? (ServiceRegistrar) localInterface : new RemoteServiceProxy(binder);
            }
            // Status 0 leads ResolveRequest to its success path under this connector's sequence.
            postStatusCallback(0, null, this.connectionId);
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            synchronized (ServiceClient.this.serviceLock) {
                ServiceClient.this.remoteService = null;
            }
            ServiceClient.this.handler.sendMessage(ServiceClient.this.handler.obtainMessage(6, this.connectionId, 1));
        }
    }

    /**
     * One-shot reply sink. The client reference is cleared after the first result, so any later
     * call fails its null check instead of posting twice.
     */
    public static final class ServiceCallback extends ResultCallbackStub {
        private ServiceClient client;
        private final int sequenceId;

        public ServiceCallback(ServiceClient client, int sequenceId) {
            this.client = client;
            this.sequenceId = sequenceId;
        }

        @Override
        public final void onServiceResult(int statusCode, IBinder binder, BundleItemsParcel connectResponse) {
            Preconditions.checkNotNull(this.client, StringTable.lookup(3, ""));
            Preconditions.checkNotNull(connectResponse);
            this.client.setConnectResponse(connectResponse);
            onServiceBundleResult(statusCode, binder, connectResponse.extras);
        }

        @Override
        public final void onServiceBundleResult(int statusCode, IBinder binder, Bundle extraArgs) {
            // The post uses the sequence captured at request time, not the client's current one.
            Preconditions.checkNotNull(this.client, StringDecryptor.decrypt("", 64));
            this.client.postConnectCallback(statusCode, binder, extraArgs, this.sequenceId);
            this.client = null;
        }

        @Override
        public final void onBundleResult(int statusCode, Bundle extras) {
            // This callback variant is not expected here, so it is only logged with a stack trace.
            Log.wtf(StringDecryptor.decrypt("", 27), StringDecryptor.decrypt("", 153), new Exception());
        }
    }
}
