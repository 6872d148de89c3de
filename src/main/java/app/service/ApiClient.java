/*
 * Process-wide singleton that builds a Retrofit ServiceApi over an OkHttp client whose
 * CacheInterceptor is given the user's credentials. Every fetch, send and login method passes that
 * service to ApiCalls and returns its result. An ApiCallException is turned into null. initService
 * must succeed before any other method is called: until then holder is null, and the resulting
 * NullPointerException is not caught by the ApiCallException handlers.
 */
package app.service;

import android.content.Context;

import app.location.api.StringDecryptor;
import app.net.CacheInterceptor;
import app.net.ProgressRequestBody;
import app.util.SafePrefs;

import app.api.ServiceApi;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaResult;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.SyncRecord;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.text.StringTable;

import okhttp3.OkHttpClient;

public class ApiClient {
    /**
     * Context is kept from the last non-null context given to initService. The other methods do
     * not read it.
     */
    private Context context;
    /**
     * service and holder are set together at the end of a successful initService and nowhere else.
     */
    private ServiceApi service;
    private ApiCalls holder;

    private ApiClient() {}

    /**
     * Created eagerly in the static block, so getInstance needs no lazy initialisation.
     */
    private static final ApiClient instance;

    static {
        ApiClient tmp;
        try { tmp = new ApiClient(); } catch (ApiCallException ignored) { tmp = null; }
        instance = tmp;
    }

    /**
     * Returns the same object on every call. Its state is shared by every caller in the process.
     */
    public static synchronized ApiClient getInstance() {
        return instance;
    }

    /**
     * Returns the raw Retrofit Response so the caller can inspect the status. A null return means
     * ApiCalls threw ApiCallException.
     */
    public Response<List<String>> fetchStringList(final String methodName) {
        try {
            return holder.getStringList(service, methodName);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    /**
     * Same pattern as the others: a null result stands for ApiCallException, not for an empty
     * server answer.
     */
    public String fetchString(final String methodName) {
        try {
            return holder.getString(service, methodName);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<Cosechadora> fetchCosechadoras() {
        try {
            return holder.getCosechadoras(service);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public CatalogoCount fetchCatalogoCount(int methodId) {
        try {
            return holder.getCatalogoCount(service, methodId);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public DocumentaDentroPoligResult fetchDocumentaDentroPoligResult(int id) {
        try {
            return holder.getDocumentaDentroPoligResult(service, id);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<Releco> fetchReleco(final String methodName) {
        try {
            return holder.getReleco(service, methodName);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<Empaques> fetchEmpaques(String first, String second) {
        try {
            return holder.getEmpaques(service, first, second);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<EvidenciaItem> fetchEvidenciaItems() {
        try {
            return holder.getEvidenciaItems(service);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<Huertas> fetchHuertas(final int val) {
        try {
            return holder.getHuertas(service, val);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<InspectorJLSVFisica> fetchInspectorJLSVFisica(int id) {
        try {
            return holder.getInspectorJLSVFisica(service, id);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<Inspectores> fetchInspectores(int id) {
        try {
            return holder.getInspectores(service, id);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<Municipios> fetchMunicipios() {
        try {
            return holder.getMunicipios(service);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<NombreArchivoXMunicipio> fetchNombreArchivoXMunicipio(int id) {
        try {
            return holder.getNombreArchivoXMunicipio(service, id);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<SyncRecord> fetchSyncRecords() {
        try {
            return holder.getSyncRecords(service);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public Parametros fetchParametros() {
        try {
            return holder.getParametros(service);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public List<TipoFruta> fetchTipoFrutaList() {
        try {
            return holder.getTipoFrutaList(service);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    /**
     * Resolves the credentials, builds the HTTP client and Retrofit service, and creates the
     * ApiCalls holder. Blank arguments fall back to values stored in SafePrefs. userName and
     * password must not be null, since equals is called on them.
     */
    public void initService(Context ctx, String userName, String password) {
        // A null ctx keeps the earlier context instead of clearing it.
        if (ctx != null)
            this.context = ctx;

        // After one successful build, later calls return here. New credentials are ignored for the
        // rest of the process's life.
        if (service != null || holder != null)
            return;

        String mUserName = userName;
        String contraseña;

        // An empty userName is replaced by the stored value under a StringTable key. That lookup
        // defaults to "" when nothing is stored.
        if (userName.equals("")) {
            int seed = StringTable.getSeed();
            mUserName = SafePrefs.getString(ctx, StringTable.getString(82, seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt("", 57)), "");
        }

        contraseña = password;

        // The password falls back to SafePrefs in the same way as the user name.
        if (contraseña.equals("")) {
            int seed = StringTable.getSeed();
            contraseña = SafePrefs.getString(ctx, StringTable.getString(75, seed * 2 % seed == 0 ? "" : StringTable.getString(59, "")), "");
        }

        // If either value is still empty, service and holder stay null. A later initService call
        // with credentials can then still complete the build.
        if (mUserName.equals("") || contraseña.equals(""))
            return;

        OkHttpClient cl = null;

        // CacheInterceptor receives the resolved user name and password, so every request through
        // this client passes through it. Connecting may take up to one minute, and each read or
        // write up to 30 seconds.
        if (Integer.parseInt("0") == 0)
            cl = new OkHttpClient.Builder()
                    .addInterceptor(new CacheInterceptor(mUserName, contraseña))
                    .connectTimeout(1, TimeUnit.MINUTES) // connect timeout
                    .readTimeout(30, TimeUnit.SECONDS)    // socket timeout
                    .writeTimeout(30, TimeUnit.SECONDS)    // socket timeout
                    .build();


        int seed = StringTable.getSeed();
        // The base URL comes from StringTable. Gson converts request and response bodies to and
        // from JSON.
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(StringTable.getString(715, seed * 4 % seed == 0 ? "" : StringDecryptor.decrypt("", 60)))
                .addConverterFactory(GsonConverterFactory.create())
                .client(cl).build();

        // These are assigned only after every check has passed, so the guard above sees non-null
        // values only after a complete build.
        service = retrofit.create(ServiceApi.class);
        holder = new ApiCalls();
    }

    /**
     * Returns null when the login call throws ApiCallException, just like the fetch methods.
     */
    public User login(UserRequest usr) {
        try {
            return holder.login(service, usr);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    public Response<EvidenciaResult> sendRecibo(ReciboAux aux) {
        try {
            return holder.sendRecibo(service, aux);
        } catch (ApiCallException ignored) {
            return null;
        }
    }

    /**
     * Returns a boxed Boolean, so null (ApiCallException) is distinct from a false result. The
     * context and the progress listener are passed through to ApiCalls unchanged.
     */
    public Boolean sendEvidencias(Context v, final List<String> evidences, ProgressRequestBody.ProgressListener video) {
        try {
            return holder.sendEvidencias(v, service, evidences, video);
        } catch (ApiCallException ignored) {
            return null;
        }
    }
}
