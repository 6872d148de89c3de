package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import app.location.api.StringDecryptor;
import com.example.itsystems.projectsicoamovil.Models.BicoRecord;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import strings.StringTable;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class BluetoothBicoSync {
    private final Activity activity;
    private BicoRecord bicoRecord;

    InputStream inputStream;
    OutputStream outputStream;
    String imagePath;
    ReadingCache listener = new ReadingCache();
    public void setRequest(BicoRecord request){
        try {
            this.bicoRecord = request;
        } catch (SyncException ignored) {}
    }
    void syncEvidence(int folio){
        int keyFactor = 0;
        Activity toastActivity = null;
        try{
            boolean exitoAgregar;
            DatabaseHelper databaseHelper;
            databaseHelper = new DatabaseHelper(activity);// Crear una instancia de la base de datos
            if(Integer.parseInt("0") != 0){
                exitoAgregar = false;
                databaseHelper = null;
            }else{
                exitoAgregar = databaseHelper.insertFolio("",folio);
            }
            if(exitoAgregar){
                uploadImages(Integer.parseInt("0") != 0 ? 1 : bicoRecord.getIdBico().intValue(),bicoRecord.getCola());
            }
            databaseHelper.close();
        }
        catch ( Exception e){
            int round;
            int multiplier;
            if(Integer.parseInt("0") != 0){
                round = 15;
                multiplier = 1;
            }else{
                toastActivity = activity;
                keyFactor = 63;
                multiplier = 3;
                round = 11;
            }
            int key;
            int seed;
            int divisor;
            if(round != 0){
                key = keyFactor * multiplier;
                seed = StringTable.seed();
                divisor = seed;
            }else{
                seed = 1;
                divisor = 1;
                key = 1;
            }
            Toast.makeText(toastActivity,
                    StringTable.decode(key,
                    seed * 2 % divisor == 0 ? ""
                    : StringTable.decode(4, "")), Toast.LENGTH_LONG).show();
        }
    }


    void uploadImages(int idBico,String Cola){
        int catchRound = 5;
        int divisor = 0;
        Activity toastActivity = null;
        try{
            DatabaseHelper databaseHelper;
            if(Integer.parseInt("0") != 0){
                databaseHelper = null;
            }
            else{
                databaseHelper = new DatabaseHelper(activity);// Crear una instancia de la base de datos
            }
            List<EvidenciaItem> evidencias = databaseHelper.getEvidencias(activity,idBico);
            if(evidencias != null){
                for(EvidenciaItem entry : evidencias){
                    int skipFlag = Integer.parseInt("0");
                    String sizeFlag = "0";
                    int pathRound = 14;
                    String dirFlag;
                    EvidenciaItem item;
                    StringBuilder sb;
                    int itemRound;
                    if(skipFlag != 0){
                        dirFlag = "0";
                        item = null;
                        sb = null;
                        itemRound = 14;
                    }else{
                        item = entry;
                        sb = new StringBuilder();
                        itemRound = 7;
                        dirFlag = "0";
                    }
                    Activity dirActivity;
                    int dirKey;
                    if(itemRound != 0){
                        dirActivity = activity;
                        dirKey = 106;
                        dirFlag = "0";
                    }else{
                        dirKey = 0;
                        dirActivity = null;
                    }
                    int dirSeed;
                    if(Integer.parseInt(dirFlag) != 0){
                        dirSeed = 1;
                        dirKey = 1;
                    }else{
                        dirKey += 21;
                        dirSeed = StringTable.seed();
                    }
                    String directory = StringTable.decode(dirKey,
                            dirSeed * 3 % dirSeed == 0 ? "" : StringTable.decode(110, ""));
                    String imagenName;
                    if(Integer.parseInt("0") != 0){
                        imagenName = null;
                    }else{
                        sb.append(ImageFileHelper.getExternalDirPath(dirActivity, directory));
                        imagenName = item.getImagenName();
                        pathRound = 2;
                    }
                    String absolutePath;
                    if(pathRound != 0){
                        absolutePath = sb.append(imagenName).toString();
                    }else{
                        absolutePath = null;
                    }
                    if(ImageFileHelper.fileExists(absolutePath)){
                        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                        if(bitmap != null){
                            int width = bitmap.getWidth();
                            int round;
                            int first;
                            if(Integer.parseInt("0") != 0){
                                sizeFlag = "0";
                                round = 5;
                                first = 1;
                            }else{
                                int height = bitmap.getHeight();
                                round = 4;
                                first = width;
                                width = height;
                            }
                            int second;
                            if(round != 0){
                                sizeFlag = "0";
                                round = 0;
                                second = width;
                                width = first;
                            }else{
                                round += 11;
                                second = 1;
                            }
                            if(Integer.parseInt(sizeFlag) != 0){
                                round += 15;
                            }else{
                                // 4 bytes per pixel
                                width = width * second * 4;
                                round += 13;
                            }
                            bitmap.copyPixelsToBuffer(round != 0 ? ByteBuffer.allocate(width) : null);
                            int seed = StringTable.seed();
                            Bitmap bm = ImageFileHelper.drawTextOnBitmap(bitmap,
                                    String.format(StringTable.decode(1683,
                                    seed * 3 % seed != 0 ? StringDecryptor.decrypt("", 47) : ""), Cola));
                            int saveRound;
                            String imageName;
                            if(Integer.parseInt("0") != 0){
                                saveRound = 10;
                                bm = null;
                                imageName = null;
                            }else{
                                imageName = ImageFileHelper.generateRandomName();
                                saveRound = 11;
                            }
                            if(ImageFileHelper.fileExists(saveRound != 0 ? ImageFileHelper.saveBitmapAsJpeg(activity,bm,imageName,null) : null)
                                    && databaseHelper.updateImagen(item.getIdImagen(),imageName)){
                                ImageFileHelper.deleteFile(absolutePath);
                                item.setImagenName(null);
                                item.setIdImagen(0);
                            }
                        }
                    }
                }
            }
            databaseHelper.close();
        }
        catch ( Exception e){
            int dividend;
            if(Integer.parseInt("0") != 0){
                dividend = 256;
            }else{
                toastActivity = activity;
                dividend = 387;
                divisor = 116;
                catchRound = 12;
            }
            int key;
            int seed;
            if(catchRound != 0){
                key = dividend / divisor;
                seed = StringTable.seed();
            }else{
                key = 1;
                seed = 1;
            }
            Toast.makeText(toastActivity,
                    StringTable.decode(key,
                    seed * 3 % seed != 0
                    ? StringDecryptor.decrypt("", 49)
                    : ""), Toast.LENGTH_LONG).show();
        }
    }
}
