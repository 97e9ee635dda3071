// Stand-in for the stark PDF library's IPdfCreateListener: progress of PdfUtil.img2Pdf.
package com.stark.pdf.lib.model;

public interface IPdfCreateListener {
    void onStart();

    /** dst: the PDF's path (null on failure). */
    void onEnd(boolean success, String dst);
}
