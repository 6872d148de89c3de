/*
 * Carries out a confirmed image delete for the row at a fixed position. It reads that
 * EvidenciaItem from the activity's list and deletes its image record through the shared database
 * helper; only if that succeeds does it remove the file and clear the item so the adapter redraws
 * that row.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;

import app.util.ImageFileHelper;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final ItemActionListener itemListener;
    final int position;

    ConfirmDeleteListener(ItemActionListener itemListener, int position){
        this.itemListener = itemListener;
        this.position = position;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        EvidenciaItem evidenciaItem = itemListener.activity.items.get(position);
        // An item with no image name skips straight to closing the dialog.
        if (evidenciaItem.getImagenName() != null) {
            if(itemListener.databaseHelper.deleteImagen(evidenciaItem.getIdImagen())){
                String imagePath = evidenciaItem.getImagenPath(itemListener.activity);
                ImageFileHelper.deleteFile(imagePath);
                evidenciaItem.setImagenName(null);
                evidenciaItem.setIdImagen(0);
                itemListener.activity.adapter.notifyItemChanged(position);
            }
        }
        dialog.cancel();
    }
}
