/*
 * Shows each evidence item as a row with its title, description and picture, loading a saved
 * picture through Glide. Taps on the picture, the capture button and the delete button go to the
 * Listener with the row's current adapter position; the adapter itself changes no data. The list
 * passed in is kept as given, so getItemCount and binding read whatever it holds when RecyclerView
 * asks.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.itsystems.projectsicoamovil.Models.BicoItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

/** The evidence slots of a bico: each row shows its photo, or offers to take it. */
public class EvidenciaAdapter extends RecyclerView.Adapter<EvidenciaAdapter.EvidenciaHolder> {

    public interface Listener {
        void openFullImage(View img, int position);

        void openImageCapture(int position);

        void showDeleteDialog(int position);
    }

    private final List<EvidenciaItem> items;
    private final Listener listener;
    private final Context context;

    public EvidenciaAdapter(BicoItem bicoItem, List<EvidenciaItem> items, Listener listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public EvidenciaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvidenciaHolder(LayoutInflater.from(context).inflate(R.layout.item_evidencia, parent, false));
    }

    @Override
    public void onBindViewHolder(final EvidenciaHolder holder, int position) {
        EvidenciaItem item = items.get(position);
        holder.titulo.setText(item.getTitulo());
        holder.descripcion.setText(item.getDescripcion());
        // Whether an item has a picture depends on the image name alone, and that one flag drives
        // the loaded image, the delete button and what a tap on the image does.
        final boolean conImagen = item.getImagenName() != null;
        if (conImagen) {
            Glide.with(context).load(item.getImagenPath(context)).placeholder(R.drawable.logoapeam).into(holder.imagen);
        } else {
            // Without a picture no load starts and the logo is set directly.
            holder.imagen.setImageResource(R.drawable.logoapeam);
        }
        // GONE rather than INVISIBLE, so rows without a picture leave no gap where the button
        // would be.
        holder.eliminar.setVisibility(conImagen ? View.VISIBLE : View.GONE);
        holder.imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is captured at bind time: a picture opens full size, while a
                // placeholder starts capture just as the capture button does.
                if (conImagen) {
                    // The position is read at click time rather than the bound one, so a row that
                    // moved since binding reports its current index; RecyclerView can give
                    // NO_POSITION while the adapter is changing.
                    listener.openFullImage(v, holder.getAdapterPosition());
                } else {
                    listener.openImageCapture(holder.getAdapterPosition());
                }
            }
        });
        holder.tomarFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openImageCapture(holder.getAdapterPosition());
            }
        });
        holder.eliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showDeleteDialog(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class EvidenciaHolder extends RecyclerView.ViewHolder {
        final ImageView imagen;
        final TextView titulo, descripcion;
        final Button tomarFoto, eliminar;

        /**
         * Each row's views are found once when the holder is made, so binding only sets values.
         */
        EvidenciaHolder(View view) {
            super(view);
            imagen = view.findViewById(R.id.imgEvidencia);
            titulo = view.findViewById(R.id.txtTitulo);
            descripcion = view.findViewById(R.id.txtDescripcion);
            tomarFoto = view.findViewById(R.id.btnTomarFoto);
            eliminar = view.findViewById(R.id.btnEliminar);
        }
    }
}
