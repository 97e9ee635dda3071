// Stand-in for the stark PDF library's PdfUtil, on Apache PDFBox 3: images to a PDF (one page per
// image, the page the image's size) and a PDF's pages to PNG images. Work runs on RxJava's io
// scheduler; the listeners are called on the main thread. Files go to <storage root>/myTemp.
package com.stark.pdf.lib.model;

import android.os.Handler;
import android.os.Looper;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.rxjava3.schedulers.Schedulers;
import util.FileOperations;
import util.StorageUtils;

public final class PdfUtil {

    /** Resolution of the rendered page images. */
    private static final float RENDER_DPI = 150;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private PdfUtil() {
    }

    /** Writes the images, in order, into myTemp/<name>.pdf. */
    public static void img2Pdf(List<String> images, String name, IPdfCreateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        List<String> paths = new ArrayList<>(images);
        Schedulers.io().scheduleDirect(() -> {
            String dst = outDir() + File.separator + name + ".pdf";
            boolean success;
            try (PDDocument doc = new PDDocument()) {
                for (String path : paths) {
                    PDImageXObject image = PDImageXObject.createFromFile(path, doc);
                    PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                    doc.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                        content.drawImage(image, 0, 0, image.getWidth(), image.getHeight());
                    }
                }
                success = !paths.isEmpty();
                if (success) {
                    doc.save(dst);
                }
            } catch (Exception | LinkageError e) {
                success = false;
            }
            boolean ok = success;
            main.post(() -> listener.onEnd(ok, ok ? dst : null));
        });
    }

    /** Renders every page of the PDF into myTemp/<pdf name>_<page>.png. */
    public static void pdf2Img(String pdf, IPdf2ImgListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        Schedulers.io().scheduleDirect(() -> {
            List<String> dst = new ArrayList<>();
            try (PDDocument doc = Loader.loadPDF(new File(pdf))) {
                PDFRenderer renderer = new PDFRenderer(doc);
                String base = outDir() + File.separator + FileOperations.getFileNameWithoutExtension(pdf);
                for (int i = 0; i < doc.getNumberOfPages(); i++) {
                    BufferedImage image = renderer.renderImageWithDPI(i, RENDER_DPI);
                    File out = new File(base + "_" + (i + 1) + ".png");
                    ImageIO.write(image, "png", out);
                    dst.add(out.getAbsolutePath());
                }
            } catch (Exception | LinkageError e) {
                dst = null;
            }
            List<String> result = dst;
            main.post(() -> listener.onEnd(result == null ? -1 : 0, result));
        });
    }

    private static String outDir() {
        File dir = new File(StorageUtils.getRootPath(), "myTemp");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
