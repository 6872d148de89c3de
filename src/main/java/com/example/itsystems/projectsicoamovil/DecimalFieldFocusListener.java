package com.example.itsystems.projectsicoamovil;

import android.view.View;

class DecimalFieldFocusListener implements View.OnFocusChangeListener {
    final clas_cajas owner;

    DecimalFieldFocusListener(clas_cajas owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a value equal to 0.0 is cleared; non-numeric text makes parseDouble throw.
        if (hasFocus) {
            // A zero value is cleared so the user can type a new one
            if (Double.parseDouble(owner.campoPeso2.getText().toString()) != 0.0) {
                return;
            }
            owner.campoPeso2.setText("");
        } else {
            // An emptied weight reverts to "0" and the total is recomputed with it.
            if (owner.campoPeso2.length() == 0) {
                owner.campoPeso2.setText("0");
            }
            // All four fields must parse. Example: 10 × 500 + 4 × 250 = 6000, shown as 6.0.
            owner.cajas1 = Integer.parseInt(owner.campoCantidad1.getText().toString());
            owner.peso1 = Double.parseDouble(owner.campoPeso1.getText().toString());
            owner.cajas2 = Integer.parseInt(owner.campoCantidad2.getText().toString());
            owner.peso2 = Double.parseDouble(owner.campoPeso2.getText().toString());
            // Total = (cajas1 * peso1 + cajas2 * peso2) / 1000
            owner.pesoTotal = (owner.cajas1 * owner.peso1 + owner.cajas2 * owner.peso2) / 1000.0;
            owner.campoTotal.setText("" + owner.pesoTotal);
        }
    }
}
