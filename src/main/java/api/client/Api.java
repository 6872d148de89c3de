/*
 * Describes one API as a name, a builder that creates its client, and a key that tags that client
 * type, plus nested types for options, builders, keys and the client contract. The constructor
 * rejects a null builder or key through Preconditions, so the null checks in getClientKey and
 * getClientBuilder back up that rule. getBaseBuilder returns the same builder without any check.
 * ApiClient calls getClientBuilder and asks it for a GoogleClient built from ClientSettings, a
 * Looper and the options. ClientKey and AnyClientKey hold no state and act only as typed tags.
 */
package api.client;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.errors.AccountService;
import app.errors.ClientSettings;
import app.errors.Preconditions;
import app.errors.ServiceClient;
import app.location.api.StringDecryptor;
import apiavailability.Feature;
import strings.StringTable;

/**
 * O is the options type that flows into ClientBuilder.buildClient and
 * BaseClientBuilder.getImpliedScopes.
 */
public final class Api<O> {
    private final ClientBuilder<?, O> clientBuilder;
    private final String name;
    private final ClientKey<?> key;

    /**
     * Options may expose a sign-in account, a plain account, or both.
     * ApiClient.buildClientSettings prefers the sign-in account's Account and falls back to
     * getAccount.
     */
    public interface ApiOptions {
        public interface HasGoogleSignInOptions extends ApiOptions {
            public GoogleSignInAccount getGoogleSignInAccount();
        }
        public interface HasAccountOptions extends ApiOptions {
            public Account getAccount();
        }
    }

    /**
     * The shared type parameter C makes the builder and the key refer to the same client type, so
     * a key cannot be paired with a builder for a different client. name is stored without a null
     * check.
     */
    public <C extends GoogleClient> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> key) {
        int randomKey = StringDecryptor.randomKey();
        Preconditions.checkNotNull(clientBuilder, StringDecryptor.decrypt(randomKey * 3 % randomKey != 0 ? StringTable.decrypt(98, "") : "", 6));
        int randomKey2 = StringDecryptor.randomKey();
        Preconditions.checkNotNull(key, StringDecryptor.decrypt(randomKey2 * 3 % randomKey2 == 0 ? "" : StringDecryptor.decrypt("", 91), 5));
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.key = key;
    }

    /**
     * Returns the key widened to AnyClientKey. It throws IllegalStateException if the key is null,
     * which the constructor's check already rules out.
     */
    public final AnyClientKey<?> getClientKey() {
        ClientKey<?> key = this.key;
        if (key == null) {
            int randomKey = StringDecryptor.randomKey();
            throw new IllegalStateException(StringDecryptor.decrypt(randomKey * 3 % randomKey == 0 ? "" : StringDecryptor.decrypt("", 105), 182));
        }
        return key;
    }

    public final String getName() {
        return this.name;
    }

    public final BaseClientBuilder<?, O> getBaseBuilder() {
        return this.clientBuilder;
    }

    /**
     * Preconditions.checkState fails when the builder is null. parseInt("0") is 0, so the message
     * always goes through StringDecryptor.decrypt with 111.
     */
    public final ClientBuilder<?, O> getClientBuilder() {
        boolean hasBuilder = this.clientBuilder != null;
        int randomKey = StringDecryptor.randomKey();
        String message = randomKey * 3 % randomKey == 0 ? "" : StringTable.decrypt(94, "");
        Preconditions.checkState(hasBuilder, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(message, 111) : message);
        return this.clientBuilder;
    }

    public static class AnyClientKey<C extends ClientBase> {
    }

    /**
     * By default there are no implied scopes for any options and the priority is
     * Integer.MAX_VALUE. Subclasses override either method to change that.
     */
    public static class BaseClientBuilder<T extends ClientBase, O> {
        public List<Scope> getImpliedScopes(O o) {
            return Collections.emptyList();
        }

        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * buildClient takes the connection callbacks and the failure listener as separate arguments,
     * but ApiClient.createClient passes one object for both.
     */
    public static abstract class ClientBuilder<T extends GoogleClient, O> extends BaseClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O o, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener);
    }

    public static final class ClientKey<C extends GoogleClient> extends AnyClientKey<C> {
    }

    public interface ClientBase {
    }

    /**
     * A built client must support connecting, requesting a remote service with a scope set,
     * disconnecting, dumping, running tasks, and answering connection, account and feature
     * queries.
     */
    public interface GoogleClient extends ClientBase {
        void connect(ServiceClient.OnConnectionFailedListener signInListener);

        void requestRemoteService(AccountService accountService, Set<Scope> set);

        void disconnect();

        void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

        void executeTask(ServiceClient.Task task);

        Intent getIntent();

        boolean supportsAutoBind();

        boolean isConnected();

        boolean isConnectingOrConnected();

        boolean requiresAccount();

        boolean requiresGooglePlayServices();

        Feature[] getAvailableFeatures();

        String getConnectedPackageName();

        IBinder getBinder();

        int getMinApkVersion();
    }

    /**
     * getService turns an IBinder into the service interface T, and bind receives an int together
     * with such a service.
     */
    public interface ServiceClientBuilder<T extends IInterface> extends ClientBase {
        void bind(int i, T t);

        T getService(IBinder iBinder);

        String getServiceDescriptor();

        String getStartServiceAction();

    }
}
