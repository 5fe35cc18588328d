/*
 * Pairs the file name of one image made from a PDF with its path. Both Strings are set by the
 * constructor and may be replaced through the setters, with no check that the path and name match.
 */
package com.melratix.sanfmcg.detailing.model;

public class PDFFilesImageViewModel {

    String PDFImageFileName;
    String PDFImagePath;

    public PDFFilesImageViewModel(String PDFImageFileName, String PDFImagePath) {
        this.PDFImageFileName = PDFImageFileName;
        this.PDFImagePath = PDFImagePath;
    }

    public String getPDFImageFileName() {
        return PDFImageFileName;
    }

    public void setPDFImageFileName(String PDFImageFileName) {
        this.PDFImageFileName = PDFImageFileName;
    }

    public String getPDFImagePath() {
        return PDFImagePath;
    }

    public void setPDFImagePath(String PDFImagePath) {
        this.PDFImagePath = PDFImagePath;
    }
}
