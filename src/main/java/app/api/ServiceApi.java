/*
 * Retrofit interface in which each method becomes an HTTP request resolved against the base URL of
 * the Retrofit instance that builds it. Each method returns a Call that sends nothing until it is
 * executed or enqueued, and it can be run once. GET methods fetch catalogs and per-inspector data,
 * passing their arguments as query parameters. POST methods send login credentials, a receipt and
 * multipart evidence files.
 */
package app.api;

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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The backend's endpoints; each path is its method's name. */
public interface ServiceApi {

    @GET("getStringList")
    Call<List<String>> getStringList(@Query("nombre") String nombre);

    @GET("getString")
    Call<String> getString(@Query("nombre") String nombre);

    @GET("getCosechadoras")
    Call<List<Cosechadora>> getCosechadoras();

    /**
     * The int idInspector is sent as decimal text, for example idInspector=42, and is never left
     * out because a primitive cannot be null.
     */
    @GET("getCatalogoCount")
    Call<CatalogoCount> getCatalogoCount(@Query("idInspector") int idInspector);

    @GET("getDocumentaDentroPoligResult")
    Call<DocumentaDentroPoligResult> getDocumentaDentroPoligResult(@Query("idInspector") int idInspector);

    @GET("getReleco")
    Call<List<Releco>> getReleco(@Query("filtro") String filtro);

    /**
     * Both parameters are appended in declaration order, as in getEmpaques?codigo=A1&usuario=u.
     */
    @GET("getEmpaques")
    Call<List<Empaques>> getEmpaques(@Query("codigo") String codigo, @Query("usuario") String usuario);

    @GET("getEvidenciaItems")
    Call<List<EvidenciaItem>> getEvidenciaItems();

    @GET("getHuertas")
    Call<List<Huertas>> getHuertas(@Query("idInspector") int idInspector);

    @GET("getInspectorJLSVFisica")
    Call<List<InspectorJLSVFisica>> getInspectorJLSVFisica(@Query("idInspector") int idInspector);

    @GET("getInspectores")
    Call<List<Inspectores>> getInspectores(@Query("idInspector") int idInspector);

    @GET("getMunicipios")
    Call<List<Municipios>> getMunicipios();

    @GET("getNombreArchivoXMunicipio")
    Call<List<NombreArchivoXMunicipio>> getNombreArchivoXMunicipio(@Query("idInspector") int idInspector);

    @GET("getSyncRecords")
    Call<List<SyncRecord>> getSyncRecords();

    /**
     * Unlike most catalog calls, this returns one Parametros object rather than a list.
     */
    @GET("getParametros")
    Call<Parametros> getParametros();

    @GET("getTipoFrutaList")
    Call<List<TipoFruta>> getTipoFrutaList();

    @POST("login")
    Call<User> login(@Body UserRequest usuario);

    @POST("sendRecibo")
    Call<EvidenciaResult> sendRecibo(@Body ReciboAux recibo);

    /**
     * Each element of evidencias is added as an already built part, and the reply stays a raw
     * ResponseBody that the caller must close.
     */
    @Multipart
    @POST("sendEvidencias")
    Call<ResponseBody> sendEvidencias(@Part List<MultipartBody.Part> evidencias);
}
