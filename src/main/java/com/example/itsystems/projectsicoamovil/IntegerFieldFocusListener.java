package com.example.itsystems.projectsicoamovil;

import android.view.View;

class IntegerFieldFocusListener implements View.OnFocusChangeListener {
    final clas_cajas owner;

    IntegerFieldFocusListener(clas_cajas owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only an exact zero is cleared; non-numeric text makes parseInt throw.
        if (hasFocus) {
            // A zero value is cleared so the user can type a new one
            if (Integer.parseInt(owner.campoCantidad2.getText().toString()) != 0) {
                return;
            }
            owner.campoCantidad2.setText("");
        } else {
            // An emptied field reverts to "0" and the total is recomputed with it.
            if (owner.campoCantidad2.length() == 0) {
                owner.campoCantidad2.setText("0");
            }
            // All four fields must parse. Example: 10 boxes at 500 plus 4 at 250 gives 6.0.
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
