/*
 * Binding whose constructor hands the root to ViewsBinding, then resolves seven views by id from
 * that root. The views are kept in final fields that the owning screen reads directly.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.itsystems.projectsicoamovil.R;

/** What the data-binding generator makes of activity_verificar_ortofoto: its views, no variables. */
public class VerificarOrtofotoBinding extends ViewsBinding {
    public final EditText huertoInput;
    public final Button searchButton;
    public final TextView ortofotoNameText;
    public final TextView ortofotoLabelText;
    public final TextView valueText;
    public final TextView statusText;
    public final Button mapButton;

    /**
     * The super call tags the root before any lookup runs. findViewById returns null for an id the
     * layout lacks, and the matching field would then stay null.
     */
    public VerificarOrtofotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        huertoInput = root.findViewById(R.id.huertoInput);
        searchButton = root.findViewById(R.id.searchButton);
        ortofotoNameText = root.findViewById(R.id.ortofotoNameText);
        ortofotoLabelText = root.findViewById(R.id.ortofotoLabelText);
        valueText = root.findViewById(R.id.valueText);
        statusText = root.findViewById(R.id.statusText);
        mapButton = root.findViewById(R.id.mapButton);
    }
}
