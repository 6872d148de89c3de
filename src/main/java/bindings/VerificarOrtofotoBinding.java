package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.itsystems.projectsicoamovil.R;

/** What the data-binding generator makes of activity_verificar_ortofoto: its views, no variables. */
public class VerificarOrtofotoBinding extends ViewDataBinding {
    public final EditText huertoInput;
    public final Button searchButton;
    public final TextView ortofotoNameText;
    public final TextView ortofotoLabelText;
    public final TextView valueText;
    public final TextView statusText;
    public final Button mapButton;

    public VerificarOrtofotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        huertoInput = root.findViewById(R.id.huertoInput);
        searchButton = root.findViewById(R.id.searchButton);
        ortofotoNameText = root.findViewById(R.id.ortofotoNameText);
        ortofotoLabelText = root.findViewById(R.id.ortofotoLabelText);
        valueText = root.findViewById(R.id.valueText);
        statusText = root.findViewById(R.id.statusText);
        mapButton = root.findViewById(R.id.mapButton);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
