package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.itsystems.projectsicoamovil.R;

/** What the data-binding generator makes of activity_downloads: its summaries, no variables. */
public class ActivityDownloadsBinding extends ViewDataBinding {
    public final TextView tvSettings;
    public final TextView tvPermisos;
    public final TextView tvInspectorCount;
    public final TextView tvPoligonos;
    public final TextView tvHuertosAptos;

    public ActivityDownloadsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvSettings = root.findViewById(R.id.tvSettings);
        tvPermisos = root.findViewById(R.id.tvPermisos);
        tvInspectorCount = root.findViewById(R.id.tvInspectorCount);
        tvPoligonos = root.findViewById(R.id.tvPoligonos);
        tvHuertosAptos = root.findViewById(R.id.tvHuertosAptos);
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
