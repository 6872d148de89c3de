/*
 * Collects how many boxes of one or two box types were counted and the weight of each box, shows
 * their combined weight divided by 1000, and after a one-second delay stores the counts and total
 * through DatabaseHelper.guardarCajas. It then opens clas_imprimir with the same cajaId, cantidad
 * and bico it received. onCreate reads those three extras, binds the views and may prefill the
 * first row from the last stored ticket. onCheckboxClicked switches estado between 1 and 2, which
 * decides how many rows Siguiente3 validates and sums. The count and weight fields are set in
 * Siguiente3 and read later by the timer, so the timer saves whatever they hold when it fires.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import errors.LifecycleException;

import encoding.StringTable;

import listeners.FabClickListener;

public class clas_cajas extends Activity {
    EditText campoCantidad1;
    EditText campoPeso1;
    EditText campoCantidad2;
    EditText campoPeso2;
    EditText campoTotal;
    /**
     * Read from the launching intent in onCreate and passed on unchanged to clas_imprimir.
     */
    String bico;
    /**
     * Shown in the header and forwarded to clas_imprimir; it is never used in the weight math.
     */
    Integer cantidad;
    TextView textoCabecera;
    TextView textoTipo2;
    TextView textoCantidad2;
    TextView textoPeso2;
    TextView textoRelacion;
    /**
     * Key for the receipt and last-ticket lookups in onCreate and for the row saved by
     * guardarCajas; forwarded to clas_imprimir.
     */
    Integer cajaId;
    //Value to indicate how many fields is being used
    Integer estado;
    /**
     * Count and per-box weight of the first and second box types, set before each save; the second
     * pair is forced to 0 when only one type is used.
     */
    Integer cajas1;
    Integer cajas2;
    Double peso1;
    Double peso2;
    /**
     * Sum of count times weight over the used rows, divided by 1000; also written into campoTotal
     * as text.
     */
    Double pesoTotal;
    /**
     * Second entry of the first count; in estado 1 it must parse to the same integer as
     * campoCantidad1.
     */
    EditText campoConfirmar;
    /**
     * Kept in a field so a new tap can cancel a pending save before scheduling another one.
     */
    CountDownTimer countDownTimer;
    /**
     * Click handler for the next button: validates the rows selected by estado, computes the total
     * and schedules the save and navigation. Any NumberFormatException thrown while parsing here
     * is caught at the end and ignored, so non-numeric input leaves the screen unchanged with no
     * message.
     */
    public  void Siguiente3(View v){
        try {
        if(estado==1){
            // All three fields are required in single-type mode; an empty one only shows a
            // message.
            if (campoCantidad1.length()==0||campoPeso1.length()==0||campoConfirmar.length()==0){
                Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",20), Toast.LENGTH_SHORT);
                toast.show();
            }else{
                Double pes=Double.parseDouble(campoPeso1.getText().toString());
                // The two count entries are compared as integers, so "40" and "040" count as
                // equal.
                if(Integer.parseInt(campoCantidad1.getText().toString())!=Integer.parseInt(campoConfirmar.getText().toString())) {
                    Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",1023), Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // The per-box weight must lie between 15 and 50 inclusive; 14.9 or 50.1 is
                    // refused with a long message and nothing is saved.
                    if (pes>=15&&pes<=50){

                        cajas1 = Integer.parseInt(campoCantidad1.getText().toString());
                        peso1 = Double.parseDouble(campoPeso1.getText().toString());

                        // cajas1 is promoted to double before multiplying, so 40 boxes of 20.0
                        // gives 800.0 / 1000 = 0.8.
                        pesoTotal = ((cajas1 * peso1 )/ 1000);
                        campoTotal.setText("" + pesoTotal);
                        // Zeroing the second type makes the stored row describe a single-type
                        // entry even if the fields held old values.
                        cajas2= 0;
                        peso2 = 0.0;


                        // Cancelling first means rapid repeated taps leave one pending save, not
                        // one per tap.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // A single one-second interval with an empty onTick, used only to delay
                        // onFinish.
                        countDownTimer = new CountDownTimer(1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                // The total is read back from the text field rather than from
                                // pesoTotal, so the saved path depends on what campoTotal shows
                                // when the timer fires.
                                double TotalCajas = Double.parseDouble(campoTotal.getText().toString());

                                // A total of exactly 0, for example when the count is 0, shows a
                                // message instead of saving.
                                if (TotalCajas != 0 ) {

                                    // Request the permission only when neither of the two is granted
                                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                            StringDecryptor.decrypt("",-97))
                                            != PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(getApplicationContext(),
                                            StringDecryptor.decrypt("",-31))
                                            != PackageManager.PERMISSION_GRANTED) {

                                        // When the request is made, nothing is saved and the user
                                        // must press the button again after answering.
                                        ActivityCompat.requestPermissions(clas_cajas.this,
                                                new String[]{StringDecryptor.decrypt("",-28)},
                                                1);
                                        Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",88), Toast.LENGTH_LONG);
                                        toast.show();
                                    } else {

                                        // Opened and closed for this single save so no helper
                                        // stays open while the next activity runs.
                                        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
                                        dbHelper.guardarCajas(cajas1, peso1, cajas2, peso2, pesoTotal, cajaId);
                                        dbHelper.close();
                                        Intent intent = new Intent(clas_cajas.this, clas_imprimir.class);
                                        // The three extras are passed under keys from
                                        // StringDecryptor, so clas_imprimir must read the same
                                        // keys.
                                        intent.putExtra(StringDecryptor.decrypt("",-41), cajaId);
                                        intent.putExtra(StringDecryptor.decrypt("",5), cantidad);
                                        intent.putExtra(StringDecryptor.decrypt("",-12), bico);
                                        startActivity(intent);
                                    }
                                }else{

                                    Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",3721), Toast.LENGTH_SHORT);
                                    toast.show();

                                }
                            }
                        };
                        countDownTimer.start();
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",144), Toast.LENGTH_LONG);
                        toast.show();

                    }
                }
            }
        }else if (estado==2) {
            // Two-type mode requires the four count and weight fields; the confirmation field and
            // the 15 to 50 weight range are not checked on this path.
            if (campoCantidad1.length() == 0 || campoPeso1.length() == 0 || campoCantidad2.length() == 0 || campoPeso2.length() == 0) {
                Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",4), Toast.LENGTH_SHORT);
                toast.show();
            } else {
                cajas1 = Integer.parseInt(campoCantidad1.getText().toString());
                peso1 = Double.parseDouble( campoPeso1.getText().toString());
                cajas2 = Integer.parseInt(campoCantidad2.getText().toString());
                peso2 = Double.parseDouble(campoPeso2.getText().toString());

                // For example 40 boxes of 20.0 and 10 boxes of 30.0 give (800.0 + 300.0) / 1000 =
                // 1.1.
                pesoTotal = (((cajas1 * peso1)+(cajas2*peso2))/1000);
                campoTotal.setText(""+ pesoTotal);


                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // onFinish runs after Siguiente3 has returned, so the outer catch no
                        // longer covers it; this try ignores a LifecycleException raised while
                        // saving or navigating.
                        try {
                            double TotalCajas = Double.parseDouble(campoTotal.getText().toString());

                            if (TotalCajas != 0 ) {
                                // Request the permission only when neither of the two is granted
                                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                        StringDecryptor.decrypt("",51))
                                        != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(getApplicationContext(),
                                        StringDecryptor.decrypt("",4))
                                        != PackageManager.PERMISSION_GRANTED) {

                                    ActivityCompat.requestPermissions(clas_cajas.this,
                                            new String[]{StringDecryptor.decrypt("",4)},
                                            1);
                                    Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",513), Toast.LENGTH_LONG);
                                    toast.show();
                                }else{
                                    DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
                                    dbHelper.guardarCajas(cajas1, peso1, cajas2, peso2, pesoTotal, cajaId);
                                    dbHelper.close();

                                    Intent intent = new Intent(clas_cajas.this, clas_imprimir.class);
                                    intent.putExtra(StringDecryptor.decrypt("",3), cajaId);
                                    intent.putExtra(StringDecryptor.decrypt("",4), cantidad);
                                    intent.putExtra(StringDecryptor.decrypt("",75), bico);
                                    startActivity(intent);
                                }
                            } else {

                                Toast toast = Toast.makeText(getApplicationContext(), StringDecryptor.decrypt("",1155), Toast.LENGTH_SHORT);
                                toast.show();

                            }
                        } catch (LifecycleException t) {
                        }
                    }
                };
                countDownTimer.start();
            }
        }
        }catch (LifecycleException | NumberFormatException f){}

        }

    /**
     * Handles the checkbox that turns the second box type on or off and keeps estado in step with
     * which rows are shown.
     */
    public void onCheckboxClicked(View view) {
        try {
            // Is the view now checked?
            boolean checked = ((CheckBox) view).isChecked();

            // Check which checkbox was clicked

            switch(view.getId()) {
                case R.id.checkBox :
                    if (checked) {
                        // Showing the second row enables two-type mode; the total is recalculated
                        // only on the next Siguiente3.
                        textoTipo2.setVisibility(View.VISIBLE);
                        textoCantidad2.setVisibility(View.VISIBLE);
                        textoPeso2.setVisibility(View.VISIBLE);
                        campoCantidad2.setVisibility(View.VISIBLE);
                        campoPeso2.setVisibility(View.VISIBLE);

                        estado = 2;
                    }
                    else {
                        // INVISIBLE keeps the hidden row's space in the layout, so the screen does
                        // not shift.
                        textoTipo2.setVisibility(View.INVISIBLE);
                        textoCantidad2.setVisibility(View.INVISIBLE);
                        textoPeso2.setVisibility(View.INVISIBLE);
                        campoCantidad2.setVisibility(View.INVISIBLE);
                        campoPeso2.setVisibility(View.INVISIBLE);
                        // Resetting the hidden fields to "0" keeps them from contributing old
                        // values later.
                        campoCantidad2.setText("0");
                        campoPeso2.setText("0");
                        int valCajas = campoCantidad1.length();
                        int valPeso =  campoPeso1.length();
                        // The single-type total is refreshed only when both first-row fields hold
                        // text; a non-numeric value is ignored and leaves the old total shown.
                        if(valCajas!=0&&valPeso!=0) {
                            try {
                                cajas1 = Integer.parseInt(campoCantidad1.getText().toString());
                                peso1 = Double.parseDouble(campoPeso1.getText().toString());
                                pesoTotal = ((cajas1 * peso1) / 1000);
                                campoTotal.setText("" + pesoTotal);
                            } catch (NumberFormatException e) {
                            }
                        }
                        estado=1;
                    }
                    break;
            }
        }catch (LifecycleException f){}
    }

    /**
     * Sets up the screen: reads the cajaId, cantidad and bico extras, binds all views, sets
     * single-type mode with zeroed values, and prefills the first row from the last ticket when
     * the receipt has no tipo_bico or its bico has no name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_cajas);
        FloatingActionButton fab =  findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));

        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen expects to be launched with all
        // three extras.
        cajaId = extras.getInt(StringDecryptor.decrypt("",-60));
        cantidad = getIntent().getExtras().getInt(StringDecryptor.decrypt("",-27));
        bico = getIntent().getExtras().getString(StringDecryptor.decrypt("",61));

        textoCabecera = findViewById(R.id.textView);
        textoCabecera.setText(StringDecryptor.decrypt("",-6) + cantidad.toString());

        textoRelacion = findViewById(R.id.textViewRel);

        textoTipo2 = findViewById(R.id.viewTipo2);
        textoCantidad2 = findViewById(R.id.viewCantidad2);
        textoPeso2 = findViewById(R.id.viewpeso2);
        campoCantidad2 = findViewById(R.id.txtcantidad2);
        campoPeso2 = findViewById(R.id.txtpeso2);
        campoCantidad1 = findViewById(R.id.txtcantidad1);
        campoConfirmar = findViewById(R.id.eTConfirmarCajas);
        campoPeso1 = findViewById(R.id.txtpeso1);
        campoTotal = findViewById(R.id.txttotal);
        // Each open starts in single-type mode with the second row hidden by the layout state and
        // all sums zeroed.
        estado = 1;
        cajas1 = 0;
        cajas2 = 0;
        peso1 = 0.0;
        peso2 = 0.0;
        pesoTotal = 0.0;
        ReciboAux cReci=dbHelper.obtenerRecibo(cajaId);

        String tipobico=cReci.getTipo_bico();
        // An empty tipo_bico causes the first row and total to be filled from the last ticket
        // stored for this cajaId.
        if(tipobico.equals("")){
            DatabaseHelper.BicoReading lastTicket=dbHelper.obtenerUltimoTicket(cajaId);
            // This local cajas1 shadows the field, so the cajas1 field stays 0 until Siguiente3 or
            // the checkbox sets it.
            int cajas1=lastTicket.getCajas1();
            textoRelacion.setText(StringDecryptor.decrypt("",2809)+dbHelper.obtenerParametros().isNombreTicket());
            campoCantidad1.setText(Integer.toString(cajas1));
            campoPeso1.setText(dbHelper.obtenerUltimoTicket(cajaId).getPeso1().toString());
            campoTotal.setText(dbHelper.obtenerUltimoTicket(cajaId).getPesoaproximado().toString());
        }

        // The receipt is loaded a second time to get its bico and look up that bico's name.
        String nbico=dbHelper.obtenerNombreBico(dbHelper.obtenerRecibo(cajaId).getBico());
        // An empty name fills the same three fields again from the last ticket; if both conditions
        // hold, the second fill writes the same values and only the first one sets textoRelacion.
        if(nbico.equals("")) {
            DatabaseHelper.BicoReading lastTicket=dbHelper.obtenerUltimoTicket(cajaId);
            int cajas1 = lastTicket.getCajas1();
            campoCantidad1.setText(Integer.toString(cajas1));
            campoPeso1.setText(dbHelper.obtenerUltimoTicket(cajaId).getPeso1().toString());
            campoTotal.setText(dbHelper.obtenerUltimoTicket(cajaId).getPesoaproximado().toString());
        }

        dbHelper.close();
        // Each input field gets its own focus listener class; those classes are constructed with
        // this activity.
        campoCantidad1.setOnFocusChangeListener(new CajasFirstFieldFocusListener(this));
        campoPeso1.setOnFocusChangeListener(new CajasSecondFieldFocusListener(this));
        campoCantidad2.setOnFocusChangeListener(new IntegerFieldFocusListener(this));
        campoPeso2.setOnFocusChangeListener(new DecimalFieldFocusListener(this));
        campoTotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm;
                // Both branches get a service by a name from StringTable and then hide the
                // keyboard, so it is hidden whether the total field gains or loses focus.
                if (hasFocus) {
                    imm = (InputMethodManager) getSystemService(StringTable.decode(200, ""));
                } else {
                    imm = (InputMethodManager) getSystemService(StringTable.decode(-93, ""));
                }
                imm.hideSoftInputFromWindow(campoTotal.getWindowToken(), 0);
            }
        });
    }
    /**
     * Back closes this activity; false is returned for every key, including Back, so the event is
     * never reported as consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.finish();
        }
        return false;
    }
}
