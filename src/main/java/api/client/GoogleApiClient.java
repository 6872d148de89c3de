/*
 * Defines an abstract multi-API client and a Builder that gathers APIs, scopes, callbacks and
 * failure listeners, then turns them into a GoogleApiClientImpl. build() first makes shared
 * ClientSettings and then one client per added API. It checks that at most one API needs Google
 * Play services and that such an API passes the scope and account checks, then picks a sign-in
 * mode from the clients. Each built client joins a static, weakly held set, and with a
 * non-negative autoManageId it is also handed to AutoManageHelper. The base class's concrete
 * methods throw UnsupportedOperationException unless a subclass overrides them.
 */
package api.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.errors.ClientSettings;
import app.errors.Preconditions;
import app.signin2.ClientCallbackRelay;
import com.google.android.gms.common.api.internal.LifecycleActivity;
import apiavailability.ConnectionResult;
import apiavailability.GoogleApiAvailability;
import androidx.collection.ArrayMap;
import app.signinclient.SignInApi;
import app.signinclient.SignInApiClient;
import app.signinclient.SignInOptions;
import strings.StringTable;
import text.StringCodec;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.AutoManageHelper;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

public abstract class GoogleApiClient {
    @GuardedBy("sAllClients")
    private static final Set<GoogleApiClient> allClients;

    static {
        // A set backed by a WeakHashMap holds clients without keeping them alive; build adds to it
        // only while synchronized on the set itself.
        Set<GoogleApiClient> clients = null;
        try {
            clients = Collections.newSetFromMap(new WeakHashMap<>());
        } catch (ClientRuntimeException e) {
        }
        allClients = clients;
    }

    public abstract void connect();

    /**
     * Only ClientRuntimeException is caught, so the UnsupportedOperationException thrown here
     * reaches the caller; enqueue and getLooper behave the same way, and execute throws it
     * directly.
     */
    public void reconnect(int lostReason) {
        try {
            throw new UnsupportedOperationException();
        } catch (ClientRuntimeException e) {
            return;
        }
    }

    public abstract void disconnect();

    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T enqueue(T t) {
        try {
            throw new UnsupportedOperationException();
        } catch (ClientRuntimeException e) {
            return null;
        }
    }

    public <A extends Api.ClientBase, T extends com.google.android.gms.common.api.internal.ApiMethodImpl<? extends Result, A>> T execute(T t) {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        try {
            throw new UnsupportedOperationException();
        } catch (ClientRuntimeException e) {
            return null;
        }
    }

    public abstract boolean isConnected();

    public abstract void registerConnectionFailedListener(OnConnectionFailedListener connectionFailedListener);

    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener connectionFailedListener);

    public static final class Builder {
        private Account account;
        private final Context context;
        /**
         * -1 marks the client as not auto-managed: build calls AutoManageHelper only when this is
         * 0 or more.
         */
        private int autoManageId = -1;
        private int gravity;
        private final ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList();
        private final Map<Api<?>, ClientSettings.ClientOptions> apiOptionalScopes = new ArrayMap();
        private boolean autoConnect = false;
        /**
         * Both scope sets receive every API's implied scopes in addApi, and build requires them to
         * be equal when an API needs Google Play services.
         */
        private final Set<Scope> requiredScopes = new HashSet();
        private final Set<Scope> requestedScopes = new HashSet();
        /**
         * Keys are the added APIs, each mapped to null by addApi; build creates one client per
         * key, and an empty map makes build fail.
         */
        private final Map<Api<?>, Api.ApiOptions> clientOptions = new ArrayMap();
        private String className;
        private LifecycleActivity lifecycleHolder;
        private Looper looper;
        /**
         * Only auto-management uses this single listener; listeners added through
         * addOnConnectionFailedListener go to failedListeners instead.
         */
        private OnConnectionFailedListener connectionFailedListener;
        private String packageName;
        private GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        private Api.ClientBuilder<? extends SignInApiClient, SignInOptions> clientBuilder = SignInApi.CLIENT_BUILDER;
        private final ArrayList<OnConnectionFailedListener> failedListeners = new ArrayList();
        private boolean started = false;
        private View view;

        /**
         * The context's main looper, package name and class name become the defaults; API clients
         * are built on that looper, and the names go into ClientSettings.
         */
        public Builder(Context ctx) {
            this.context = ctx;
            this.looper = ctx.getMainLooper();
            this.packageName = ctx.getPackageName();
            this.className = ctx.getClass().getName();
        }

        public final Builder addApi(Api<Object> api) {
            // A null api is rejected with a StringTable message. For any nonzero seed, seed * 4 %
            // seed is 0 (seed 7 gives 28 % 7 = 0), so the fallback argument is the empty literal;
            // the same pattern recurs throughout the builder.
            int seed = StringTable.seed();
            Preconditions.checkNotNull(api,
                    StringTable.decode(6,
                    seed * 4 % seed == 0 ? ""
                    : StringCodec.decode("", 16)));
            // Each Integer.parseInt("0") below is 0, so the path is fixed. The api is stored with
            // null options, its base builder is asked for implied scopes with null options, and
            // those scopes are added to requiredScopes and then to requestedScopes. Adding the
            // same api again only replaces its entry, and the sets ignore repeated scopes.
            String guard = "0";
            int parsed = Integer.parseInt("0");
            String guard2 = "0";
            Set noScopes = null;
            String guard3;
            int step;
            Map options;
            if (parsed != 0) {
                guard3 = "0";
                step = 15;
                options = null;
            } else {
                options = this.clientOptions;
                step = 14;
                guard3 = "0";
            }
            int step2 = 0;
            if (step != 0) {
                // This null reaches buildClient as the API's options and, for a priority-1 API,
                // leaves hasPriorityOptions at 0 in build.
                options.put(api, null);
                guard3 = "0";
                step = 0;
            } else {
                step += 10;
            }
            Api.BaseClientBuilder baseBuilder;
            if (Integer.parseInt(guard3) != 0) {
                step += 6;
                baseBuilder = null;
                guard2 = guard3;
            } else {
                baseBuilder = api.getBaseBuilder();
                step += 13;
            }
            List impliedScopes;
            if (step != 0) {
                impliedScopes = baseBuilder.getImpliedScopes(null);
            } else {
                step2 = step + 5;
                guard = guard2;
                impliedScopes = null;
            }
            if (Integer.parseInt(guard) != 0) {
                step2 += 15;
            } else {
                this.requiredScopes.addAll(impliedScopes);
                step2 += 4;
            }
            (step2 != 0 ? this.requestedScopes : noScopes).addAll(impliedScopes);
            return this;
        }

        public final Builder addConnectionCallbacks(ConnectionCallbacks connectionCallbacks) {
            int seed = StringTable.seed();
            // A null callback is rejected; the list keeps duplicates, so a callback added twice is
            // passed on twice.
            Preconditions.checkNotNull(connectionCallbacks, StringTable.decode(2457, seed * 5 % seed == 0 ? "" : StringCodec.decode("", 29)));
            (Integer.parseInt("0") != 0 ? null : this.connectionCallbacks).add(connectionCallbacks);
            return this;
        }

        public final Builder addOnConnectionFailedListener(OnConnectionFailedListener connectionFailedListener) {
            int seed = StringTable.seed();
            // The same rule holds for failure listeners: null is rejected, and duplicates are kept
            // in insertion order.
            Preconditions.checkNotNull(connectionFailedListener,
                    StringTable.decode(2695, seed * 2 % seed != 0 ? StringCodec.decode("", 58) : ""));
            (Integer.parseInt("0") != 0 ? null : this.failedListeners).add(connectionFailedListener);
            return this;
        }

        public final GoogleApiClient build() {
            // With no addApi call clientOptions stays empty, and checkArgument below then fails
            // before any settings or clients exist.
            boolean empty = clientOptions.isEmpty();
            int connectionMode = 1;
            boolean hasApis = !empty;
            int messageKey;
            int seed;
            // Integer.parseInt("0") is always 0, so every guard in this method takes the branch
            // that does the work, and each step counter is nonzero wherever it is tested; the
            // method runs straight through.
            if (Integer.parseInt("0") != 0) {
                messageKey = 1;
                seed = 1;
            } else {
                messageKey = -12;
                seed = StringTable.seed();
            }
            String message = StringTable.decode(messageKey,
                    seed * 4 % seed != 0
                    ? StringTable.decode(48, "")
                    : "");
            String guard = "0";
            int step;
            Builder builder;
            Builder self;
            if (Integer.parseInt("0") != 0) {
                step = 7;
                self = null;
                builder = null;
            } else {
                Preconditions.checkArgument(hasApis, message);
                guard = "0";
                step = 3;
                self = this;
                builder = self;
            }
            ClientSettings clientSettings;
            if (step != 0) {
                // Settings are built once and shared by every API client made in the loop, so all
                // of them see the same account, scopes and sign-in options.
                clientSettings = builder.buildClientSettings();
                guard = "0";
                step = 0;
            } else {
                step += 13;
                clientSettings = null;
                self = null;
            }
            if (Integer.parseInt(guard) != 0) {
                step += 12;
            } else {
                step += 14;
                guard = "0";
            }
            Map optionalApis;
            int step2;
            int hasPriorityOptions;
            if (step != 0) {
                // hasPriorityOptions starts at 0 here; only a priority-1 API with non-null options
                // sets it to 1.
                optionalApis = clientSettings.getClientOptions();
                hasPriorityOptions = 0;
                guard = "0";
                step2 = 0;
            } else {
                hasPriorityOptions = 1;
                step2 = step + 6;
                optionalApis = null;
            }
            Map clients;
            if (Integer.parseInt(guard) != 0) {
                step2 += 7;
                optionalApis = null;
                clients = null;
            } else {
                clients = new ArrayMap<>();
                step2 += 14;
                guard = "0";
            }
            Map optionalFlags;
            if (step2 != 0) {
                // After this step optionalFlags is the first map, recording for each API whether
                // it is optional, and clients is the fresh map that will hold built clients by
                // client key.
                Map created = new ArrayMap<>();
                guard = "0";
                optionalFlags = clients;
                clients = created;
            } else {
                optionalFlags = null;
            }
            ArrayList<ClientCallbackRelay> relays;
            if (Integer.parseInt(guard) != 0) {
                clients = null;
                relays = null;
            } else {
                relays = new ArrayList<>();
            }
            Api exclusiveApi = null;
            for (Object key : self.clientOptions.keySet()) {
                Map options;
                Api api;
                if (Integer.parseInt("0") != 0) {
                    options = null;
                    api = null;
                } else {
                    api = (Api) key;
                    options = self.clientOptions;
                }
                Object apiOptions = options.get(api);
                boolean optional;
                // An API counts as optional when the settings' client options hold a non-null
                // entry for it.
                if (optionalApis.get(api) != null) {
                    optional = true;
                } else {
                    optional = false;
                }
                optionalFlags.put(api, optional);
                int loopStep;
                ClientCallbackRelay relay;
                String loopGuard;
                if (Integer.parseInt("0") != 0) {
                    loopStep = 15;
                    loopGuard = "0";
                    relay = null;
                } else {
                    // One relay per API carries its optional flag; it is collected for the impl
                    // and passed as both callback arguments of buildClient.
                    relay = new ClientCallbackRelay(api, optional);
                    loopGuard = "0";
                    loopStep = 6;
                }
                if (loopStep != 0) {
                    relays.add(relay);
                    loopGuard = "0";
                    loopStep = 0;
                } else {
                    loopStep += 5;
                    relay = null;
                }
                Api.ClientBuilder apiBuilder;
                if (Integer.parseInt(loopGuard) != 0) {
                    loopStep += 13;
                    apiBuilder = null;
                } else {
                    apiBuilder = api.getClientBuilder();
                    loopStep += 5;
                    loopGuard = "0";
                }
                Api.BaseClientBuilder baseBuilder;
                if (loopStep != 0) {
                    baseBuilder = apiBuilder;
                    loopGuard = "0";
                } else {
                    apiBuilder = null;
                    baseBuilder = null;
                }
                Api.GoogleClient client = apiBuilder.buildClient(self.context, self.looper, clientSettings, apiOptions, relay, relay);
                if (Integer.parseInt(loopGuard) != 0) {
                    client = null;
                } else {
                    // Clients are keyed by client key, not by API, so two APIs that share a key
                    // leave only the later client in the map.
                    clients.put(api.getClientKey(), client);
                }
                // Each priority-1 API overwrites the flag, so the last such API in iteration order
                // decides its final value.
                if (baseBuilder.getPriority() == 1) {
                    hasPriorityOptions = apiOptions != null ? 1 : 0;
                }
                // Only one API per client may require Google Play services
                if (client.requiresGooglePlayServices()) {
                    // A second API that needs Google Play services aborts the build with both
                    // names. The capacity is only a starting size: names "ab" and "xyz" give 2 +
                    // 21 + 3 = 26, and the builder grows if the StringTable text is longer.
                    if (exclusiveApi != null) {
                        String name = api.getName();
                        String otherName = exclusiveApi.getName();
                        int capacity = String.valueOf(name).length() + 21 + String.valueOf(otherName).length();
                        StringBuilder nameBuilder = new StringBuilder(capacity).append(name);
                        int nameSeed = StringTable.seed();
                        String text = nameBuilder.append(StringTable.decode(18,
                                nameSeed * 4 % nameSeed == 0 ? "" : StringCodec.decode("", 6))).append(otherName)
                                .toString();
                        throw new IllegalStateException(text);
                    }
                    exclusiveApi = api;
                }
            }
            // An API that needs Google Play services must pass three checks in order: the priority
            // options flag is 0, no account is set, and requested scopes equal required scopes.
            // Each failure names that API.
            if (exclusiveApi != null) {
                int scopesKey = 5;
                if (hasPriorityOptions != 0) {
                    String apiName = exclusiveApi.getName();
                    int capacity = String.valueOf(apiName).length() + 82;
                    StringBuilder messageBuilder = new StringBuilder(capacity);
                    int prefixSeed = StringTable.seed();
                    StringBuilder namedBuilder = messageBuilder.append(StringTable.decode(4,
                            prefixSeed * 3 % prefixSeed != 0 ? StringTable.decode(5, "")
                            : "")).append(apiName);
                    int suffixSeed = StringTable.seed();
                    String text = namedBuilder.append(StringTable.decode(72,
                            suffixSeed * 3 % suffixSeed == 0
                            ? ""
                            : StringTable.decode(104,
                            "")))
                            .toString();
                    throw new IllegalStateException(text);
                }
                // checkState fails when an account was set, with the API name as the only format
                // argument.
                boolean noAccount = self.account == null;
                int accountKey;
                int accountSeed;
                if (Integer.parseInt("0") != 0) {
                    accountKey = 1;
                    accountSeed = 1;
                } else {
                    accountKey = -9;
                    accountSeed = StringTable.seed();
                }
                String accountMessage = StringTable.decode(accountKey,
                        accountSeed * 4 % accountSeed != 0 ? StringCodec.decode("", 53)
                        : "");
                Object[] accountArgs;
                Object[] accountArgsRef;
                if (Integer.parseInt("0") != 0) {
                    accountArgs = null;
                    accountArgsRef = null;
                } else {
                    accountArgs = new Object[1];
                    accountArgsRef = accountArgs;
                }
                String exclusiveName = exclusiveApi.getName();
                String scopesGuard = "0";
                int scopesStep;
                Set<Scope> scopes;
                if (Integer.parseInt("0") != 0) {
                    scopesStep = 4;
                    scopes = null;
                } else {
                    accountArgs[0] = exclusiveName;
                    Preconditions.checkState(noAccount, accountMessage, accountArgsRef);
                    scopes = self.requestedScopes;
                    scopesGuard = "0";
                    scopesStep = 5;
                }
                boolean sameScopes;
                int scopesStep2;
                if (scopesStep != 0) {
                    // Set equality compares contents, so insertion order does not matter; the API
                    // name is again the only message argument.
                    sameScopes = scopes.equals(self.requiredScopes);
                    scopesGuard = "0";
                    scopesStep2 = 0;
                } else {
                    scopesStep2 = scopesStep + 4;
                    sameScopes = false;
                }
                if (Integer.parseInt(scopesGuard) != 0) {
                    scopesStep2 += 11;
                    scopesKey = 1;
                } else {
                    scopesStep2 += 5;
                }
                int scopesSeed;
                int factor;
                int divisor;
                if (scopesStep2 != 0) {
                    scopesSeed = StringTable.seed();
                    factor = 2;
                    divisor = scopesSeed;
                } else {
                    scopesSeed = 1;
                    divisor = 1;
                    factor = 1;
                }
                String scopesMessage = StringTable.decode(scopesKey,
                        scopesSeed * factor % divisor == 0
                        ? ""
                        : StringTable.decode(89, ""));
                Object[] scopesArgs;
                Object[] scopesArgsRef;
                if (Integer.parseInt("0") != 0) {
                    scopesArgs = null;
                    scopesArgsRef = null;
                } else {
                    scopesArgs = new Object[1];
                    scopesArgsRef = scopesArgs;
                }
                scopesArgs[0] = exclusiveApi.getName();
                Preconditions.checkState(sameScopes, scopesMessage, scopesArgsRef);
            }
            Collection values = clients.values();
            int modeStep;
            if (Integer.parseInt("0") != 0) {
                modeStep = 9;
            } else {
                // The sign-in mode comes from all built clients with true as the second argument;
                // the starting value 1 is always replaced here.
                connectionMode = GoogleApiClientImpl.selectSignInMode(values, true);
                modeStep = 8;
            }
            GoogleApiClientImpl apiClient;
            if (modeStep != 0) {
                // Every check above throws before this point, so a rejected build never creates
                // the impl or adds it to allClients. The impl gets a new lock along with the
                // looper, settings, maps and relays filled in above.
                apiClient = new GoogleApiClientImpl(self.context, new ReentrantLock(), self.looper, clientSettings, self.availability, self.clientBuilder, optionalFlags, self.connectionCallbacks, self.failedListeners, clients, self.autoManageId, connectionMode,
                        relays, false);
            } else {
                apiClient = null;
            }
            // The client is registered under the set's lock before any auto-management starts.
            synchronized (GoogleApiClient.allClients) {
                GoogleApiClient.allClients.add(apiClient);
            }
            // A non-negative id hands the client and the single connectionFailedListener to the
            // AutoManageHelper for lifecycleHolder.
            if (this.autoManageId >= 0) {
                Builder owner;
                LifecycleActivity holder;
                if (Integer.parseInt("0") != 0) {
                    owner = null;
                    holder = null;
                } else {
                    holder = this.lifecycleHolder;
                    owner = this;
                }
                AutoManageHelper.forActivity(holder).startAutoManage(owner.autoManageId, apiClient, owner.connectionFailedListener);
            }
            return apiClient;
        }

        /**
         * Sign-in options come from clientOptions when it holds SignInApi.CLIENT_KEY, and
         * otherwise from DEFAULT_OPTIONS. The rest of the settings are the builder's account,
         * requested scopes, optional scopes, gravity and view, plus the context's package and
         * class names.
         */
        public final ClientSettings buildClientSettings() {
            SignInOptions signInOptions = SignInOptions.DEFAULT_OPTIONS;
            if (this.clientOptions.containsKey(SignInApi.CLIENT_KEY)) {
                signInOptions = (SignInOptions) this.clientOptions.get(SignInApi.CLIENT_KEY);
            }
            return new ClientSettings(this.account, this.requestedScopes, this.apiOptionalScopes, this.gravity, this.view, this.packageName, this.className, signInOptions, false);
        }
    }

    /**
     * Callbacks collected by addConnectionCallbacks reach GoogleApiClientImpl in the order they
     * were added.
     */
    public interface ConnectionCallbacks {

        void onConnected(Bundle bundle);

        void onConnectionSuspended(int i);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }
}
