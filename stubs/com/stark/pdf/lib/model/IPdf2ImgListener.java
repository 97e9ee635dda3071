// Stand-in for the stark PDF library's IPdf2ImgListener: progress of PdfUtil.pdf2Img.
package com.stark.pdf.lib.model;

import java.util.List;

public interface IPdf2ImgListener {
    void onStart();

    /** code 0 and one image path per page, or -1 and null on failure. */
    void onEnd(int code, List<String> dst);
}
