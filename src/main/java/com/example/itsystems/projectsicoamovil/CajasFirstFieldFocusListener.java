/*
 * Keeps the first box-count field of a clas_cajas screen in step with its total field. On gaining
 * focus, a count of 0 is blanked so a new value can be typed. On losing focus, a blank count is
 * reset to "0". Otherwise the counts and weights are read from the outer object's fields, stored
 * in its shared cajas/peso fields, and pesoTotal is written to campoTotal. estado chooses whether
 * one row or two rows enter the sum, and any other value leaves the total as it was.
 */
package com.example.itsystems.projectsicoamovil;

import android.view.View;
import android.widget.EditText;

// Clears a zero quantity on focus and recalculates the total when focus is lost.
class CajasFirstFieldFocusListener implements View.OnFocusChangeListener {

    final clas_cajas outer;

    CajasFirstFieldFocusListener(clas_cajas outer) {
        this.outer = outer;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText campoTot;
        String tot = "";
        if(hasFocus) {
            // Only a count of exactly 0 is cleared; any other number keeps its text.
            if (Integer.parseInt(outer.campoCantidad1.getText().toString()) != 0)
                return;
            campoTot = outer.campoCantidad1;
            campoTot.setText(tot);
        }
        else{
            // Integer.parseInt("0") yields 0, so this test and the similar ones below always take
            // the else branch.
            if (Integer.parseInt("0") != 0)
                campoTot = null;
            else
                campoTot = outer.campoCantidad1;
            if(campoTot.length() == 0){
                outer.campoCantidad1.setText("0");
                return;
            }

            // estado 1 sums only the first row, and the product is divided by 1000, e.g. 12 boxes
            // × 250 = 3000 gives 3.0.
            if(outer.estado == 1){
                if (Integer.parseInt("0") != 0) {
                }
                else
                    outer.cajas1 = Integer.parseInt(outer.campoCantidad1.getText().toString());
                if (Integer.parseInt("0") != 0) {
                }
                else {
                    outer.peso1 = Double.parseDouble(outer.campoPeso1.getText().toString());
                    outer.pesoTotal = (outer.cajas1 * outer.peso1) / 1000;
                    campoTot = outer.campoTotal;
                    if (Integer.parseInt("0")==0){
                        // Appending the double to an empty string formats it as a double, so a
                        // total of 3 shows as "3.0".
                        tot = tot + outer.pesoTotal;
                    }
                    campoTot.setText(tot);
                }
            }
            else if(outer.estado == 2){
                if(Integer.parseInt("0")!=0) {
                }
                else {
                    outer.cajas1 = Integer.parseInt(outer.campoCantidad1.getText().toString());
                    outer.peso1 = Double.parseDouble(outer.campoPeso1.getText().toString());
                    outer.cajas2 = Integer.parseInt(outer.campoCantidad2.getText().toString());
                    outer.peso2 = Double.parseDouble(outer.campoPeso2.getText().toString());
                    // Both rows are summed before scaling, e.g. 10×500 + 4×250 = 6000 gives 6.0.
                    outer.pesoTotal = ((outer.cajas1 * outer.peso1) + (outer.cajas2 * outer.peso2)) / 1000;
                    campoTot = outer.campoTotal;
                    if (Integer.parseInt("0") == 0) {
                        tot = tot + outer.pesoTotal;
                    }
                    campoTot.setText(tot);
                }

            }
            else
                return;
        }
    }

}
