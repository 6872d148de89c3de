/*
 * Wraps the blocking Retrofit calls of ServiceApi so that callers get plain values. Every method
 * builds its Call from the given ServiceApi and runs it through execute. execute runs the call
 * synchronously on the calling thread and turns an IOException into a printed stack trace and
 * null. body then unwraps the response. Methods returning Response leave the status for the caller
 * to read. The rest give only the body, which Retrofit leaves null for unsuccessful responses. No
 * state is kept between calls.
 */
package app.service;

import android.content.Context;

import app.api.ServiceApi;
import app.net.ProgressRequestBody;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The Retrofit calls behind ApiClient, one per call. A failed exchange (IOException) is printed
 * and gives null, like a missing answer.
 */
public class ApiCalls {

    /**
     * Gives null both for a failed exchange and for a response without a body, so callers cannot
     * tell the two apart.
     */
    private static <T> T body(Call<T> call) {
        Response<T> response = execute(call);
        return response != null ? response.body() : null;
    }

    /**
     * Only IOException is caught; any other exception from the call reaches the caller. Each Call
     * is executed here exactly once, which is all Retrofit allows.
     */
    private static <T> Response<T> execute(Call<T> call) {
        try {
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the whole Response so the caller can check the status code. It is still null when
     * the exchange itself failed.
     */
    public Response<List<String>> getStringList(ServiceApi api, String nombre) {
        return execute(api.getStringList(nombre));
    }

    public String getString(ServiceApi api, String nombre) {
        return body(api.getString(nombre));
    }

    public List<Cosechadora> getCosechadoras(ServiceApi api) {
        return body(api.getCosechadoras());
    }

    public CatalogoCount getCatalogoCount(ServiceApi api, int idInspector) {
        return body(api.getCatalogoCount(idInspector));
    }

    public DocumentaDentroPoligResult getDocumentaDentroPoligResult(ServiceApi api, int idInspector) {
        return body(api.getDocumentaDentroPoligResult(idInspector));
    }

    public List<Releco> getReleco(ServiceApi api, String filtro) {
        return body(api.getReleco(filtro));
    }

    public List<Empaques> getEmpaques(ServiceApi api, String codigo, String usuario) {
        return body(api.getEmpaques(codigo, usuario));
    }

    public List<EvidenciaItem> getEvidenciaItems(ServiceApi api) {
        return body(api.getEvidenciaItems());
    }

    public List<Huertas> getHuertas(ServiceApi api, int idInspector) {
        return body(api.getHuertas(idInspector));
    }

    public List<InspectorJLSVFisica> getInspectorJLSVFisica(ServiceApi api, int idInspector) {
        return body(api.getInspectorJLSVFisica(idInspector));
    }

    public List<Inspectores> getInspectores(ServiceApi api, int idInspector) {
        return body(api.getInspectores(idInspector));
    }

    public List<Municipios> getMunicipios(ServiceApi api) {
        return body(api.getMunicipios());
    }

    public List<NombreArchivoXMunicipio> getNombreArchivoXMunicipio(ServiceApi api, int idInspector) {
        return body(api.getNombreArchivoXMunicipio(idInspector));
    }

    public List<SyncRecord> getSyncRecords(ServiceApi api) {
        return body(api.getSyncRecords());
    }

    public Parametros getParametros(ServiceApi api) {
        return body(api.getParametros());
    }

    public List<TipoFruta> getTipoFrutaList(ServiceApi api) {
        return body(api.getTipoFrutaList());
    }

    /**
     * A failed exchange, an unsuccessful status and an empty body all give null here.
     */
    public User login(ServiceApi api, UserRequest usuario) {
        return body(api.login(usuario));
    }

    /**
     * Like getStringList, gives the Response so the caller sees the status and the error body; it
     * is null only after an IOException.
     */
    public Response<EvidenciaResult> sendRecibo(ServiceApi api, ReciboAux recibo) {
        return execute(api.sendRecibo(recibo));
    }

    /** Sends the photo files in one request; the listener hears each part's progress. */
    public Boolean sendEvidencias(Context context, ServiceApi api, List<String> evidencias, ProgressRequestBody.ProgressListener listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each path becomes a part named evidencias, with the file's own name and the image/jpeg
        // type. For three paths, the parts carry indexes 0, 1 and 2, each with a total of 3, so
        // the listener can tell which file is moving. An empty list still sends the request, with
        // no parts.
        for (int i = 0; i < evidencias.size(); i++) {
            File file = new File(evidencias.get(i));
            // OkHttp reads the file only when the body is written. A missing file therefore fails
            // inside execute as an IOException, and the method returns false.
            RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), file);
            parts.add(MultipartBody.Part.createFormData("evidencias", file.getName(),
                    new ProgressRequestBody(photo, i, evidencias.size(), listener)));
        }
        Response<?> response = execute(api.sendEvidencias(parts));
        // True only for a 2xx response. A failed exchange or an error status gives false, never
        // null.
        return response != null && response.isSuccessful();
    }
}
