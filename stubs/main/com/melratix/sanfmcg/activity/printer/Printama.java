/*
 * Stand-in for the Printama Bluetooth thermal-printer driver and the paired receipt printer it
 * prints to (a device the app reaches over Bluetooth). It is not the driver: the printer list
 * shows the phone's paired Bluetooth devices and remembers the one chosen, and a print job lays
 * the text out on a page of the chosen paper width (58, 80 or 102 mm) that it keeps as the
 * printer's output (getPrintedPages) and writes to the log, instead of sending ESC/POS bytes.
 */
package com.melratix.sanfmcg.activity.printer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Printama {
    private static final String TAG = "Printama";
    private static final String PREF_NAME = "printama";
    private static final String PREF_PRINTER = "printer_name";
    private static final List<String> printedPages = Collections.synchronizedList(new ArrayList<>());

    private final Context context;
    private final int paperSize;
    private final StringBuilder page = new StringBuilder();
    private boolean wide, small;
    private int lineSpacing;

    public interface OnConnectPrinter {
        void onConnectPrinter(String printerName);
    }

    public interface Callback {
        void printama(Printama printama);
    }

    private Printama(Context context, int paperSize) {
        this.context = context;
        this.paperSize = paperSize;
    }

    public static Printama with(Context context, int paperSize) {
        return new Printama(context, paperSize);
    }

    /**
     * Lists the paired Bluetooth devices; the one picked becomes the printer of later print jobs
     * and its name is handed back. With no paired device the callback gets a failure text.
     */
    @SuppressLint("MissingPermission")
    public static void showPrinterList(Activity activity, int colorRes, int paperSize, OnConnectPrinter onConnectPrinter) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<String> names = new ArrayList<>();
        if (adapter != null && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                names.add(device.getName() != null ? device.getName() : device.getAddress());
            }
        }
        if (names.isEmpty()) {
            onConnectPrinter.onConnectPrinter("Printer connection failed: no paired printer");
            return;
        }
        Collections.sort(names);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Choose Printer (" + paperSize + " mm)")
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    String name = names.get(which);
                    activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_PRINTER, name).apply();
                    onConnectPrinter.onConnectPrinter(name);
                })
                .create();
        dialog.show();
        if (dialog.getListView() != null)
            dialog.getListView().setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * The printer chosen in the printer list, or null when none was chosen.
     */
    public static String getPrinterName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getString(PREF_PRINTER, null);
    }

    /**
     * Opens the chosen printer and runs the print job on it; without a chosen printer nothing is
     * printed.
     */
    public void connect(Callback callback) {
        String printer = getPrinterName(context);
        if (printer == null) {
            Log.w(TAG, "connect: no printer chosen");
            return;
        }
        page.setLength(0);
        callback.printama(this);
    }

    /**
     * The logo is drawn from the app's drawable at the printer's size.
     */
    public static Bitmap getBitmapFromVector(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null)
            return null;
        int width = Math.max(drawable.getIntrinsicWidth(), 1), height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Characters a line holds at the current text size: 32 on 58 mm paper, 48 on 80 mm, 64 on
     * 102 mm; wide text holds half, small text a third more.
     */
    private int lineWidth() {
        int width = paperSize == 58 ? 32 : paperSize == 102 ? 64 : 48;
        if (wide)
            return width / 2;
        if (small)
            return width * 4 / 3;
        return width;
    }

    public void setNormalText() {
        wide = false;
        small = false;
    }

    /**
     * Bold is not laid out here: setBold and setTallBold only drop the wide and small flags, so
     * their text takes the normal line width, whereas the Printama driver sends the printer a
     * command for that style.
     */
    public void setBold() {
        wide = false;
        small = false;
    }

    public void setTallBold() {
        wide = false;
        small = false;
    }

    public void setWideTallBold() {
        wide = true;
        small = false;
    }

    public void setSmallText() {
        wide = false;
        small = true;
    }

    /**
     * Here the spacing only lengthens the gap that feedPaper adds, with one extra blank line for
     * every 5 units, so 10 gives 3 newlines; the driver sends it to the printer, where it changes
     * the gap between all printed lines.
     */
    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void printText(String text) {
        page.append(text);
    }

    public void printTextln(String text) {
        page.append(text).append('\n');
    }

    /**
     * align 0 prints from the left edge, -1 centres the text on the line, any other value puts it
     * at the right edge.
     */
    public void printTextln(int align, String text) {
        int pad = Math.max(lineWidth() - text.length(), 0);
        if (align == -1)
            pad = pad / 2;
        else if (align == 0)
            pad = 0;
        page.append(repeat(' ', pad)).append(text).append('\n');
    }

    public void addNewLine() {
        addNewLine(1);
    }

    public void addNewLine(int count) {
        page.append(repeat('\n', count));
    }

    public void printLine() {
        page.append(repeat('-', lineWidth())).append('\n');
    }

    public void printSmallLine() {
        page.append(repeat('-', lineWidth() / 2)).append('\n');
    }

    public void feedPaper() {
        page.append(repeat('\n', 1 + lineSpacing / 5));
    }

    /**
     * Ends the job: the page leaves the printer.
     */
    public void close() {
        String text = page.toString();
        printedPages.add(text);
        Log.i(TAG, "printed on " + getPrinterName(context) + ":\n" + text);
        page.setLength(0);
    }

    /**
     * Every page printed since the app started, oldest first.
     */
    public static List<String> getPrintedPages() {
        return new ArrayList<>(printedPages);
    }

    private static String repeat(char c, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++)
            builder.append(c);
        return builder.toString();
    }
}
