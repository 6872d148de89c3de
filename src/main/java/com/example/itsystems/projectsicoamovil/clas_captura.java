/*
 * Runs the capture step for one receipt. onCreate reads the receipt id, orchard type, relation,
 * harvest type and harvest id from the launching intent, and fills the packing, cut and fruit-type
 * spinners from DatabaseHelper. When the stored receipt has no bico type or no bico code, it also
 * pre-fills the plates, the driver and the spinner selections from saved data. Siguiente2
 * validates the input, saves the capture and opens clas_cajas, using the fields that onCreate set,
 * so onCreate must have run first.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;
import encoding.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.List;

import ui.CapturaFabClickListener;

public class clas_captura extends Activity {
    /**
     * These fields are filled in onCreate and read later by Siguiente2. An empty tipoBico drives
     * both showing the bico spinner here and updating the bico type on save.
     */
    Spinner spinnerBico, spinnerEmpaque, spinnerCorte, spinnerTipoFruta;
    Integer idRecibo, relacion, idCosecha;
    String tipoHuerto, tipoBico, tipoCosecha;
    EditText campoPlacas,campoChofer;
    TextView textoCabecera, textoRelacion,textoTipoHuerto;




    /**
     * Loads the cut names for the current tipoHuerto. tipoHuerto must already be read from the
     * intent, and this list's order is the one onCreate searches to choose a selection.
     */
    private void llenarSpinnerCorte() {
        DatabaseHelper bd = new DatabaseHelper(getApplicationContext());
        List<String> lstCortes = bd.getCortes(tipoHuerto);
        ArrayAdapter<String> Adaptador = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lstCortes);

        Adaptador
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCorte.setAdapter(Adaptador);
    }
    /**
     * Loads the packing names for tipoHuerto into spinnerEmpaque, in the same order onCreate later
     * searches by name.
     */
    private void llenarSpinnerEmpaque() {
        DatabaseHelper bd = new DatabaseHelper(getApplicationContext());
        List<String> lstEmpaques = bd.getEmpaques(tipoHuerto);
        ArrayAdapter<String> Adaptador = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lstEmpaques);

        Adaptador
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerEmpaque.setAdapter(Adaptador);
    }


    /**
     * Fruit types are not filtered by tipoHuerto, so the spinner position comes straight from the
     * stored fruit-type id, adjusted in onCreate.
     */
    private void llenarSpinnerTipoFruta() {
        DatabaseHelper bd = new DatabaseHelper(getApplicationContext());
        List<String> lstTiposFruta = bd.getTiposFruta();
        ArrayAdapter<String> Adaptador = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lstTiposFruta);

        Adaptador
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoFruta.setAdapter(Adaptador);
    }
    /**
     * Returns the NFD-decomposed string with every match of the decoded pattern deleted.
     */
    public static String normalizar(String cadena) {
        // Descomponemos en la forma NFD y quitamos lo que coincide con el patrón
        String cadenaNormalizada = Normalizer.normalize(cadena, Normalizer.Form.NFD);
        cadenaNormalizada = cadenaNormalizada.replaceAll(StringDecoder.decode(5, ""), "");

        return cadenaNormalizada;
    }
    public void Siguiente2(View v) {
        String empaque = spinnerEmpaque.getSelectedItem().toString();
        String corte = spinnerCorte.getSelectedItem().toString();
        String tipofruta = spinnerTipoFruta.getSelectedItem().toString();
        String placas = campoPlacas.getText().toString();
        String chofer = campoChofer.getText().toString();
        // Normalizing before the emptiness check means a driver name made only of removed
        // characters counts as empty.
        chofer=normalizar(chofer);

        // Any spinner still on its decoded sentinel text, or any blank plates or driver field,
        // stops the save and only shows a short toast.
        if (empaque.equals(StringDecoder.decode(13, "")) || corte.equals(StringDecoder.decode(765, "")) ||tipofruta.equals(StringDecoder.decode(1221, ""))
                ||placas.equals("") ||chofer.equals("")
                    ) {
            Context context = getApplicationContext();
            CharSequence text = StringDecoder.decode(59, "");
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        } else {

            DatabaseHelper bd = new DatabaseHelper(getApplicationContext());
            int idEmpaque = bd.getIdEmpaque(empaque);
            int idCorte = bd.getIdCorte(corte);
            int idTipofruta=bd.getIdTipoFruta(tipofruta);

            // Only a receipt without a stored bico type shows spinnerBico, so only then is the
            // spinner's choice written back.
            if (tipoBico.equals(""))
            {
                String bico = spinnerBico.getSelectedItem().toString();
                // The bico type defaults to 1 and becomes 0 only when the selected text equals the
                // decoded string.
                int tipobico=1;
                if (bico.equals(StringDecoder.decode(67, "")))
                    tipobico=0;
               bd.updateTipoBico(tipobico,idRecibo);
            }

            // The harvest passed is the id of the record returned by getCosecha for the idCosecha
            // extra.
            bd.saveCaptura(placas, idEmpaque, idCorte, idTipofruta, idRecibo,chofer,bd.getCosecha(idCosecha).getId());

            // Passes on the receipt id, relation and harvest type, so the next screen continues
            // the same receipt.
            Intent intent = new Intent(this, clas_cajas.class);
            intent.putExtra(StringDecoder.decode(175, ""),
                    idRecibo);
            intent.putExtra(StringDecoder.decode(1595, ""), relacion);
            intent.putExtra(StringDecoder.decode(21, ""), tipoCosecha);

            startActivity(intent);

        }

    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_captura1);

        // This single helper serves every query in onCreate and is closed at the end, after the
        // last lookup.
        final DatabaseHelper bd = new DatabaseHelper(getApplicationContext());
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new CapturaFabClickListener(this));

        spinnerEmpaque = (Spinner) findViewById(R.id.spinnerempaque);
        spinnerCorte = (Spinner) findViewById(R.id.spinnercorte);

        spinnerTipoFruta = (Spinner) findViewById(R.id.spinnertipofruta);
        campoPlacas=(EditText)findViewById(R.id.txtplacas);
        campoChofer=(EditText) findViewById(R.id.txtchofer);

        spinnerBico=(Spinner)findViewById(R.id.spinner);
        textoTipoHuerto=(TextView)findViewById(R.id.tvTipoHuerto);

        // All extras come from the same launching intent, and each key is a decoded string.
        Bundle parametros = this.getIntent().getExtras();
        idRecibo = parametros.getInt(StringDecryptor.decrypt("", 6));

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();


        tipoHuerto = extras.getString(StringDecryptor.decrypt("", 42));


        Bundle extras2 = getIntent().getExtras();
        relacion = extras2.getInt(StringDecryptor.decrypt("", 53));

        Intent intent2 = getIntent();
        Bundle extras3 = intent2.getExtras();
        tipoCosecha = extras3.getString(StringDecryptor.decrypt("", 35));


        Bundle extras4= getIntent().getExtras();

        idCosecha = extras4.getInt(StringDecryptor.decrypt("", 42));

        textoCabecera=(TextView)findViewById(R.id.textView);
        // The header shows a decoded prefix followed by the relation number.
        textoCabecera.setText(StringDecryptor.decrypt("", -99)+relacion);

        textoRelacion=(TextView)findViewById(R.id.textViewRel);

        ReciboAux recibo = bd.getRecibo(idRecibo);

        // tipoBico must be read before the branch below and is kept for Siguiente2.
        tipoBico=recibo.getTipo_bico();



        // Adapters must be set before any setSelection call below, or the selections would have
        // nothing to index.
        llenarSpinnerEmpaque();
        llenarSpinnerCorte();
        llenarSpinnerTipoFruta();


        // Pre-fills from the saved bico reading and recibo, and also shows the bico spinner and
        // orchard label.
        if (tipoBico.equals(""))
        {
            textoRelacion.setText(StringDecryptor.decrypt("", -26)+ bd.getParametros().isNombreTicket());
            spinnerBico.setVisibility(View.VISIBLE);
            textoTipoHuerto.setVisibility(View.VISIBLE);

            //primero llenas los campos
            campoPlacas.setText(bd.getBicoReading(idRecibo).getPlacas());
            campoChofer.setText(bd.getBicoReading(idRecibo).getChoferTransporte());


            //asignas los nombres
            int nombreTipoFruta;
            String nombreEmpaque =
                    bd.getNombreEmpaque(bd.getRecibo(idRecibo).getId_empaque());
            // The stored bico type id is used directly as the spinnerBico position.
            Integer idTipoBico=bd.getIdTipoBico(idRecibo);
            String nombreCorte = bd.getNombreCosechadora(bd.getBicoReading(idRecibo).getId_cosechadora());



            // ahora recorres los spinners para seleccionar los valores de los datos que llegaron



            int posicionEmpaque = 0;
            List<String> lstEmpaques = bd.getEmpaques(tipoHuerto);
            // The scan keeps the last matching index. If no name matches, position 0 stays, so the
            // first item is selected.
            for (int i = 0; i < lstEmpaques.size(); i++) {
                if (lstEmpaques.get(i).equals(nombreEmpaque)) {
                    posicionEmpaque = i;
                }
            }


            int posicionCorte = 0;
            List<String> lstCortes = bd.getCortes(tipoHuerto);
            for (int i = 0; i < lstCortes.size(); i++) {
                if (lstCortes.get(i).equals(nombreCorte)) {
                    posicionCorte = i;
                }
            }

            spinnerCorte.setSelection(posicionCorte);
            spinnerEmpaque.setSelection(posicionEmpaque);
            spinnerBico.setSelection(idTipoBico);


            nombreTipoFruta =bd.getRecibo(idRecibo).getId_tipofruta();

            // ajusta el id del tipo de fruta a la posición del spinner
            if (nombreTipoFruta==4) nombreTipoFruta=3;
            if (nombreTipoFruta==6) nombreTipoFruta=4;
            spinnerTipoFruta.setSelection(nombreTipoFruta);
        }

        // Runs separately from the block above, so both can run. This one repeats the pre-fill
        // without touching spinnerBico.
        if (bd.getCodigoBico(bd.getRecibo(idRecibo).getBico()).equals(""))
        {

            //llenas los campos
            campoPlacas.setText(bd.getBicoReading(idRecibo).getPlacas());
            campoChofer.setText(bd.getBicoReading(idRecibo).getChoferTransporte());


            //asignas los nombres
            int nombreTipoFruta;
            String nombreEmpaque =
                    bd.getNombreEmpaque(bd.getRecibo(idRecibo).getId_empaque());
            String nombreCorte = bd.getNombreCosechadora(bd.getBicoReading(idRecibo).getId_cosechadora());



            // ahora recorres los spinners para seleccionar los valores de los datos que llegaron



            int posicionEmpaque = 0;
            List<String> lstEmpaques = bd.getEmpaques(tipoHuerto);
            for (int i = 0; i < lstEmpaques.size(); i++) {
                if (lstEmpaques.get(i).equals(nombreEmpaque)) {
                    posicionEmpaque = i;
                }
            }


            int posicionCorte = 0;
            List<String> lstCortes = bd.getCortes(tipoHuerto);
            for (int i = 0; i < lstCortes.size(); i++) {
                if (lstCortes.get(i).equals(nombreCorte)) {
                    posicionCorte = i;
                }
            }

            spinnerCorte.setSelection(posicionCorte);
            spinnerEmpaque.setSelection(posicionEmpaque);

            nombreTipoFruta =bd.getRecibo(idRecibo).getId_tipofruta();

            if (nombreTipoFruta==4) nombreTipoFruta=3;
            if (nombreTipoFruta==6) nombreTipoFruta=4;
            spinnerTipoFruta.setSelection(nombreTipoFruta);
        }



        bd.close();

        // Forces uppercase plates as the user types.
        campoPlacas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String otroHuerto = s.toString();
                // setText fires this watcher again. The check stops the loop because the second
                // pass finds the text already uppercase.
                if (!otroHuerto.equals(otroHuerto.toUpperCase())){
                    otroHuerto=otroHuerto.toUpperCase();
                    campoPlacas.setText(otroHuerto);
                    // setText moves the cursor, so it is put back at the end. For example, "abc1"
                    // becomes "ABC1" with the cursor at 4.
                    campoPlacas.setSelection(otroHuerto.length());

                }
            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes this activity, and the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            this.finish();
        }
        return false;
    }
}
