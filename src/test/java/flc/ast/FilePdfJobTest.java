/*
 * Drives the picture format screen through both conversions. Images in the public Pictures folder
 * become a named PDF, and a PDF in the public Documents folder becomes an image saved to the
 * gallery and to the recent-files folder. Each test reaches the screen through
 * FileWorksJobTest.fromHome, which starts the resource server, so the After hook has to stop it.
 * Both tests also switch modes back and forth to check that a choice made in one mode is cleared,
 * not carried into the other, before saving.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import flc.ast.activity.PictureFormatActivity;
import flc.ast.adapter.PdfAdapter;
import flc.ast.adapter.PictureAdapter;
import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;
import util.StorageUtils;

/** Images to a PDF and a PDF to images on the picture format screen. */
@RunWith(RobolectricTestRunner.class)
public class FilePdfJobTest {

    @After
    public void stop() {
        // Stops the server that fromHome started, so each test begins with none running.
        StkResServer.stop();
    }

    private static PictureFormatActivity open() throws Exception {
        PictureFormatActivity screen = FileWorksJobTest.fromHome(R.id.tvPictureFormat, PictureFormatActivity.class);
        // Waits for the dialog shown on opening to close before the test touches the screen.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void imagesToPdf() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The two sizes, 40×30 wide and 30×50 tall, let the page-width check at the end tell the
        // pages apart and match each page to its image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "wide.png"));
        ImageIO.write(new BufferedImage(30, 50, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "tall.png"));
        PictureFormatActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rlvPictureFormatImg);
        PictureAdapter pics = (PictureAdapter) list.getAdapter();
        // Exactly these two images must be listed, because any other picture in the folder would
        // shift the row positions used below.
        assertEquals(2, pics.getItemCount());

        // an image checked before a trip to the PDF mode is unchecked on return and not kept
        Screens.row(list, 0).performClick();
        // ivConvertPic switches to the PDF-to-image mode; with no PDF on storage its empty view
        // shows, which signals that the switch has happened.
        screen.findViewById(R.id.ivConvertPic).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.llPictureFormatNull).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.ivConvertPdf).performClick();
        // Back in image mode the list must show again with row 0 unchecked.
        Screens.waitFor(() -> list.isShown() && !pics.getItem(0).isChecked());
        // saving with no image chosen leaves no empty PDF behind
        screen.findViewById(R.id.ivPictureFormatSave).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("empty");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        // The screen reports failure with this toast instead of writing a file, and the exact text
        // is compared.
        Screens.waitFor(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(StorageUtils.getRootPath(), "myTemp/empty.pdf").exists());

        Screens.row(list, 0).performClick();
        Screens.row(list, 1).performClick();
        ImageView mark = list.getChildAt(0).findViewById(R.id.ivPictureItemSel);
        // Robolectric records which resource a drawable came from, so the checked mark is
        // identified by its resource id rather than by pixels.
        assertEquals(R.drawable.icon_xz2, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // Saving opens a name dialog, and the typed name becomes album.pdf in the app root.
        screen.findViewById(R.id.ivPictureFormatSave).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.etName)).setText("album");
        name.findViewById(R.id.ivConfirm).performClick();
        File pdf = new File(StorageUtils.getRootPath(), "album.pdf");
        // The conversion finishes off the test thread, so waitFor pumps the looper until the file
        // appears.
        Screens.waitFor(pdf::exists);
        // After saving, the latest dialog is a notice whose text is save_to_file.
        assertEquals(screen.getString(R.string.save_to_file),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
        // PDFBox reopens the file: there is one page per checked image in list order, each page as
        // wide in points as its image is in pixels, for example 40 for wide.png.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(2, doc.getNumberOfPages());
            for (int i = 0; i < 2; i++) {
                int width = ImageIO.read(new File(pics.getItem(i).getPath())).getWidth();
                assertEquals(width, doc.getPage(i).getMediaBox().getWidth(), 0.01);
            }
        }
    }

    @Test
    public void pdfToImages() throws Exception {
        File docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        docs.mkdirs();
        try (PDDocument doc = new PDDocument()) {
            // A6 is portrait and 400×200 is landscape, so the portrait check below shows that only
            // page one was rendered.
            doc.addPage(new PDPage(PDRectangle.A6));
            doc.addPage(new PDPage(new PDRectangle(400, 200)));
            doc.save(new File(docs, "two.pdf"));
        }
        PictureFormatActivity screen = open();
        screen.findViewById(R.id.ivConvertPic).performClick();
        RecyclerView list = screen.findViewById(R.id.rlvPictureFormatImg);
        // Only two.pdf exists, so the list must hold exactly one row.
        Screens.waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == 1);
        assertTrue(Screens.rowTexts(list).contains("two.pdf"));
        // a PDF chosen before a trip to the image mode is not converted on return
        Screens.row(list, 0).performClick();
        screen.findViewById(R.id.ivConvertPdf).performClick();
        Screens.waitFor(() -> screen.findViewById(R.id.llPictureFormatNull).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.ivConvertPic).performClick();
        Screens.waitFor(() -> list.isShown());
        // With the earlier choice cleared, saving must fail with the same toast.
        screen.findViewById(R.id.ivPictureFormatSave).performClick();
        Screens.waitFor(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));

        Screens.row(list, 0).performClick();
        // Choosing the PDF and saving starts the conversion; no name is asked for in this mode.
        screen.findViewById(R.id.ivPictureFormatSave).performClick();

        // the first page's image goes to the gallery and to the recent files
        File recent = new File(StorageUtils.getRootPath(), "myRecentFile");
        // recent.list() is null until the folder exists, hence the null check before the count.
        Screens.waitFor(() -> recent.list() != null && recent.list().length == 1);
        BufferedImage page = ImageIO.read(recent.listFiles()[0]);
        // Taller than wide means the A6 page, not the 400×200 one.
        assertTrue(page.getHeight() > page.getWidth());
        File[] gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // The Pictures folder must hold just this one image, and a height equal to the recent
        // copy's shows that both are the same page.
        assertEquals(1, gallery.length);
        assertEquals(page.getHeight(), ImageIO.read(gallery[0]).getHeight());

        // a later row chosen, then a reload with fewer PDFs: a tap marks the row tapped
        File one = new File(docs, "one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A6));
            doc.save(one);
        }
        screen.findViewById(R.id.ivConvertPdf).performClick();
        // Leaving and re-entering the PDF mode reloads the list, which now holds two.pdf and
        // one.pdf.
        screen.findViewById(R.id.ivConvertPic).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Screens.row(list, 1).performClick();
        // Removing the second row's file means the next reload has one row fewer than the chosen
        // position.
        one.delete();
        screen.findViewById(R.id.ivConvertPdf).performClick();
        screen.findViewById(R.id.ivConvertPic).performClick();
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).performClick();
        // The row just tapped, not the stale chosen position, must be the one marked selected.
        assertTrue(((PdfAdapter) list.getAdapter()).getItem(0).isSelected());
    }
}
