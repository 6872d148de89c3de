/*
 * Does for the first weight field, campoPeso1, what the count listener does for the count field. A
 * weight of 0 is blanked on focus, and a blank field is reset to "0" on blur. Otherwise campoTotal
 * is refreshed from the same cajas/peso fields of the outer clas_cajas object, using one row when
 * estado is 1 and two when it is 2.
 */
package com.example.itsystems.projectsicoamovil;

import android.view.View;
import android.widget.EditText;

// Clears a zero weight on focus and recalculates the total when focus is lost.
class CajasSecondFieldFocusListener implements View.OnFocusChangeListener{

    final clas_cajas outer;

    CajasSecondFieldFocusListener(clas_cajas outer){this.outer =outer;}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText campo;
        String tot = "";
        if (hasFocus){
            // The conditional always picks the field text, since Integer.parseInt("0") is 0; any
            // nonzero weight, such as 0.5, stays as typed.
            if (Double.parseDouble(Integer.parseInt("0") != 0 ? null : outer.campoPeso1.getText().toString()) != 0)
                return;
            campo = outer.campoPeso1;
            campo.setText(tot);
        }
        else {
            // Same constant test, so this only checks whether the weight field is empty.
            if ((Integer.parseInt("0") != 0 ? null : Integer.valueOf(outer.campoPeso1.length())) == 0) {
                outer.campoPeso1.setText("0");
                return;
            }

            if (outer.estado == 1) {
                outer.cajas1 = Integer.parseInt(outer.campoCantidad1.getText().toString());
                outer.peso1 = Double.parseDouble(outer.campoPeso1.getText().toString());
                outer.pesoTotal = (outer.cajas1 * outer.peso1) / 1000;
                tot = tot + outer.pesoTotal;
                outer.campoTotal.setText(tot);
            } else if (outer.estado == 2) {
                outer.cajas1 = Integer.parseInt(outer.campoCantidad1.getText().toString());
                outer.peso1 = Double.parseDouble(outer.campoPeso1.getText().toString());
                outer.cajas2 = Integer.parseInt(outer.campoCantidad2.getText().toString());
                outer.peso2 = Double.parseDouble(outer.campoPeso2.getText().toString());
                // Division by 1000 scales the summed products, e.g. 2×1500 + 1×500 = 3500 gives
                // 3.5.
                outer.pesoTotal = ((outer.cajas1 * outer.peso1) + (outer.cajas2 * outer.peso2)) / 1000;
                outer.campoTotal.setText("" + outer.pesoTotal);
            } else
                return;
        }
    }
}
