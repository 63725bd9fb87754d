/*
 * Reads a text file line by line and sorts its non-empty lines into four sections, each started by
 * a "; file:" header line. It then builds a package from the plain and encrypted sections of the
 * one variant the caller chooses. The loop tracks the current section in a single enum value, so
 * each content line goes to whichever section the most recent recognised header named. After the
 * loop, only the chosen variant's two lists are loaded into firmware objects, and the other two
 * are dropped. Either firmware may be null when its section had no lines, and the whole result is
 * null only when the file read fails.
 */
package com.ralrevio.connector.firmware;

import com.ralrevio.common.io.FileHelper;
import com.ralrevio.common.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A firmware package read from a file whose sections are introduced by
 * "; file: [name]" lines (firmwareA, firmwareB, firmwareA_Encrypted,
 * firmwareB_Encrypted).
 */
public class WBFirmwarePackage {

    private static final Logger logger = new Logger("WBFirmwarePackage");

    /**
     * Returns null if reading the file fails. Otherwise it always returns a package, even when
     * both firmware references inside it are null. Passing false for useFirmwareA selects the B
     * sections.
     */
    public static WBFirmwarePackage fromFile(File file, boolean useFirmwareA) {
        logger.d("fromFile", file);
        WBFirmwarePackage wbfp = null;

        List<String> lines = new ArrayList<String>();
        FileHelper.Result readResult = FileHelper.readLines(file, lines);
        

        if (readResult != FileHelper.Result.SUCCESS) {
            logger.e("fromFile reading file FAILED", file, readResult);
            
        } else {
            // Starts at NONE, so any lines before the first header fall into the default case of
            // the switch and are dropped.
            WFPackageFirmwareFile activeFile = WFPackageFirmwareFile.WF_PACKAGE_FIRMWARE_NONE;
            
            List<String> firmwareA_lines = new ArrayList<String>();
            List<String> firmwareB_lines = new ArrayList<String>(); 
            List<String> firmwareA_lines_Encryped = new ArrayList<String>();
            List<String> firmwareB_lines_Encryped = new ArrayList<String>();
            
            for (String line : lines) {
                // Empty lines are skipped in every section, so they never reach loadLines.
                if (line.length() > 0) {
                    if (line.startsWith("; file:")) {
                        
                    	// For example, "; file: firmwareA_Encrypted" splits into "; file" and "
                    	// firmwareA_Encrypted", and the token becomes "firmwareA_Encrypted".
                    	// Header lines themselves are never added to any section.
                    	String token = parseValue(line);
                        
                        if (token.equalsIgnoreCase("firmwareA")) {
                        	activeFile = WFPackageFirmwareFile.WF_PACKAGE_FIRMWARE_A;

                        } else if (token.equalsIgnoreCase("firmwareB")) {
                        	activeFile = WFPackageFirmwareFile.WF_PACKAGE_FIRMWARE_B;

                        } else if (token.equalsIgnoreCase("firmwareA_Encrypted") || token.equalsIgnoreCase("firmwareA_Encyrpted")) {
                        	// Both spellings of the encrypted token lead here, and each is
                        	// compared ignoring case.
                        	activeFile = WFPackageFirmwareFile.WF_PACKAGE_FIRMWARE_A_ENCRYPTED;

                        } else if (token.equalsIgnoreCase("firmwareB_Encrypted") || token.equalsIgnoreCase("firmwareB_Encyrpted")) {
                        	activeFile = WFPackageFirmwareFile.WF_PACKAGE_FIRMWARE_B_ENCRYPTED;

                        } else {
                            // An unrecognised token leaves activeFile unchanged, so the lines that
                            // follow keep going to the section named by the previous header.
                            logger.e("fromFile unexpected file token", token);
                        }

                    } else {
                        switch (activeFile) {
                        case WF_PACKAGE_FIRMWARE_A:
                            firmwareA_lines.add(line);
                            break;
                        case WF_PACKAGE_FIRMWARE_B:
                            firmwareB_lines.add(line);
                            break;
                        case WF_PACKAGE_FIRMWARE_A_ENCRYPTED:
                            firmwareA_lines_Encryped.add(line);
                            break;
                        case WF_PACKAGE_FIRMWARE_B_ENCRYPTED:
                            firmwareB_lines_Encryped.add(line);
                            break;
                        default:
                            break;
                        }
                    }
                }
            }
            
            // Only the chosen variant is built, and the lines collected for the other variant are
            // discarded.
            if (useFirmwareA) {
                logger.i("fromFile creating package for firmware A");
                
                WBFirmware firmwarePlain;
                WBFirmware firmwareEncrypted = null;
                
                // A section with no lines gives a null firmware rather than an empty one.
                if (firmwareA_lines.size() > 0) {
                    logger.i("fromFile firmwareA (plain) supported");
                    firmwarePlain = new WBFirmware();
                    firmwarePlain.loadLines(firmwareA_lines);
                    
                } else {
                    logger.e("fromFile firmwareA (plain) not supported");
                    firmwarePlain = null;
                }

                if (firmwareA_lines_Encryped.size() > 0) {
                    logger.i("fromFile firmwareA (encrypted) supported");
                    firmwareEncrypted = new WBFirmware();
                    firmwareEncrypted.loadLines(firmwareA_lines_Encryped);
                    
                } else {
                    logger.e("fromFile firmwareA (encrypted) not supported");
                }
                
                // Either argument may be null here, so the getters can return null.
                wbfp =  new WBFirmwarePackage(firmwarePlain, firmwareEncrypted);

            } else {
                logger.i("fromFile creating package for firmware B");
                
                WBFirmware firmwarePlain;
                WBFirmware firmwareEncrypted = null;
                
                if (firmwareB_lines.size() > 0) {
                    logger.i("fromFile firmwareB (plain) supported");
                    firmwarePlain = new WBFirmware();
                    firmwarePlain.loadLines(firmwareB_lines);
                    
                } else {
                    logger.e("fromFile firmwareB (plain) not supported");
                    firmwarePlain = null;
                }

                if (firmwareB_lines_Encryped.size() > 0) {
                    logger.i("fromFile firmwareB (encrypted) supported");
                    firmwareEncrypted = new WBFirmware();
                    firmwareEncrypted.loadLines(firmwareB_lines_Encryped);
                    
                } else {
                    logger.e("fromFile firmwareB (encrypted) not supported");
                }
                
                wbfp =  new WBFirmwarePackage(firmwarePlain, firmwareEncrypted);
            }
        }

        return wbfp;
    }

    /**
     * Returns "" unless the line contains exactly one colon. For example, "; file: a:b" splits
     * into three parts, so its token is "", which matches no name and is logged as unexpected.
     */
    private static String parseValue(String s) {
        String[] values = s.split(":");
        if (values.length == 2)
            return values[1].trim();
        else
            return "";
    }

    /**
     * Both fields are set once by the private constructor, which only fromFile calls.
     */
    private final WBFirmware firmwarePlain;
    private final WBFirmware firmwareEncrypted;

    private WBFirmwarePackage(WBFirmware firmwarePlain, WBFirmware firmwareEncrypted) {
        this.firmwarePlain = firmwarePlain;
        this.firmwareEncrypted = firmwareEncrypted;
    }

    public WBFirmware getFirmwarePlain() {
        return firmwarePlain;
    }

    public WBFirmware getFirmwareEncrypted() {
        return firmwareEncrypted;
    }

    public enum WFPackageFirmwareFile {
        WF_PACKAGE_FIRMWARE_NONE, WF_PACKAGE_FIRMWARE_A, WF_PACKAGE_FIRMWARE_B, WF_PACKAGE_FIRMWARE_A_ENCRYPTED, WF_PACKAGE_FIRMWARE_B_ENCRYPTED
    }

}
