/*
 * Screen that lists the recibos carrying a bico. onCreate reads them from
 * DatabaseHelper.getBicoItems and closes the helper. It then gives the list to a RowActionHandler
 * adapter. Row actions go to an ItemListener that shares the same list and a BluetoothBicoSync
 * bound to this activity.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.example.itsystems.projectsicoamovil.Models.BicoItem;

import java.util.List;

import app.map.RowActionHandler;
import app.util.BluetoothBicoSync;

/** The captured bicos (StartOpts' correction button): evidence, print and reprint of each. */
public class BicoListActivity extends Activity {
    Context context;
    AlertDialog.Builder dialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bico_list);
        context = this;
        dialogBuilder = new AlertDialog.Builder(this);

        // The list is read only here, so it reflects the database as it was when the screen was
        // created.
        DatabaseHelper db = new DatabaseHelper(getApplicationContext());
        List<BicoItem> bicos = db.getBicoItems();
        db.close();
        ListView lista = findViewById(R.id.listBicos);
        lista.setEmptyView(findViewById(R.id.txtSinBicos));
        lista.setAdapter(new RowActionHandler(this, bicos,
                new ItemListener(this, bicos, new BluetoothBicoSync(this))));
    }
}
