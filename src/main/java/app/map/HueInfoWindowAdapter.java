/*
 * Supplies the contents of a marker's info window from a single layout that is inflated once and
 * reused for every marker. Each call writes the marker's snippet fields into that view. If a
 * marker has no snippet, the view keeps the texts from the previous marker.
 */
package app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.R;

import app.location.api.StringDecryptor;
import app.maps.Marker;
import maps.GoogleMap;
import app.text.StringTable;

public class HueInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final View view;
    public HueInfoWindowAdapter(Context context) {
        // Inflated with no parent, once per adapter. All markers share this view instance.
        view = LayoutInflater.from(context).inflate(R.layout.hue_info_window, null);
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null means no custom window frame is supplied, only contents.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        if (marker.getSnippet() != null) {
            final String id = marker.getSnippet();
            // The snippet must split into at least four pieces. Pieces 0 to 2 fill the three
            // labels and piece 3 is used below.
            String[] not_id = id.split("");

            TextView huerto = view.findViewById(R.id.huerto);
            huerto.setText(not_id[0]);

            TextView sader = view.findViewById(R.id.sader);
            sader.setText(not_id[1]);

            TextView municipio = view.findViewById(R.id.municipio);
            municipio.setText(not_id[2]);

            TextView documentar = view.findViewById(R.id.documentar);

            int key = StringDecryptor.randomKey();
            String documentar_huerto = StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.get(41, "") : "", 112);

            String snipped = not_id[3];
            // The documentation label is a prefix from the string helpers followed by the fourth
            // snippet piece.
            String contenea = documentar_huerto + snipped;
            documentar.setText(contenea);

        }
        return view;
    }


}
