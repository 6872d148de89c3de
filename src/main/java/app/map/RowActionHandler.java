/*
 * An ArrayAdapter that renders each BicoItem as one row showing its recibo id, formatted through
 * the fila_recibo string. Taps on the row and on its two buttons go to a RowActionListener along
 * with the row's position. A recycled view is rebound rather than inflated again.
 */
package app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.itsystems.projectsicoamovil.Models.BicoItem;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

/** The bico list's rows: a tap opens the row, its two buttons print and reprint it. */
public class RowActionHandler extends ArrayAdapter<BicoItem> {

    /**
     * Receives the row events; the position is the adapter index of the row that was tapped.
     */
    public interface RowActionListener {
        void onItemClick(View v, int position);

        void onPrimaryAction(int position);

        void onSecondaryAction(int position);
    }

    /**
     * Gets all three row events; a null here would throw on the first tap.
     */
    private final RowActionListener listener;

    public RowActionHandler(Context context, List<BicoItem> items, RowActionListener listener) {
        super(context, R.layout.lyt_bico_fila, items);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled view is reused when the list passes one, so inflation happens only for new
        // rows.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.lyt_bico_fila, parent, false);
        }
        ((TextView) view.findViewById(R.id.txtBicoFila)).setText(
                getContext().getString(R.string.fila_recibo, getItem(position).getReciboId()));
        // Click listeners are set on every bind, not only at inflation, so a recycled view reports
        // its current position rather than the one it had before.
        view.setOnClickListener(v -> listener.onItemClick(v, position));
        view.findViewById(R.id.btnImprimir).setOnClickListener(v -> listener.onPrimaryAction(position));
        view.findViewById(R.id.btnReimprimir).setOnClickListener(v -> listener.onSecondaryAction(position));
        return view;
    }
}
