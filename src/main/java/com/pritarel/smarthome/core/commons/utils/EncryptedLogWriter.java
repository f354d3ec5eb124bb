/*
 * Encrypts and decrypts strings with a DES key built from a constant string, converts ciphertext
 * to and from lowercase hex, and writes text to a timestamped file under the app's external
 * Downloads directory. One lazily created instance holds both ciphers and a single shared
 * OutputStream. appendLog and writeLog open that stream on first use, and any call with isColse
 * set closes and clears it, so the next call starts a new file. decryptFile reads hex lines,
 * decrypts each one and writes the plaintext through writeLog, then closes the file.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.os.Environment;

import com.pritarel.smarthome.core.AppContext;

import logging.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.Key;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密日志工具类
 * 使用DES算法加解密，并将日志内容写入文件
 */

public class EncryptedLogWriter {
    private static final String secretKey = "PLACEHOLDER_DES_KEY";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;
    private OutputStream outputStream;

    public static String bytesToHex(byte[] bytes) throws
            Exception {
        // 负数字节加256转为无符号值
        StringBuffer md5str = new StringBuffer(bytes.length *
                2);
        for (byte aByte : bytes) {
            int i;
            // The empty loop lifts negative bytes into the 128–255 range; for example, byte -1
            // becomes 255 and is written as "ff".
            for (i = aByte; i < 0; i += 256) {
            }
            // A leading zero keeps every byte at exactly two hex digits, so 10 becomes "0a".
            if (i < 16) md5str.append("0");
            md5str.append(Integer.toString(i, 16));
        }
        return md5str.toString();
    }

    private static EncryptedLogWriter instance;


    public static EncryptedLogWriter getInstance() {
        // The outer null check skips locking once the instance exists, and the inner check stops
        // two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (EncryptedLogWriter.class) {
                if (instance == null) {
                    instance = new EncryptedLogWriter();
                }
            }
        }
        return instance;
    }

    private EncryptedLogWriter() {
    }

    /**
     * 初始化密钥
     */
    private Key buildDesKey(byte[] key) throws Exception {
        // DES takes an 8-byte key, so longer input is cut to its first 8 bytes and shorter input
        // is padded with the zero bytes the new array already holds.
        byte[] desKey = new byte[8];
        for (int i = 0; i < key.length && i < desKey.length; i++) {
            desKey[i] = key[i];
        }
        return new SecretKeySpec(desKey, "DES");
    }

    // 将十六进制字符串转换为字节
    public static byte[] hexToBytes(String hexString) throws Exception {
        // Every two characters are parsed as one base-16 byte, so "0aff" becomes {10, -1}. An
        // odd-length string reads past the end of hex and throws ArrayIndexOutOfBoundsException,
        // and non-hex characters throw NumberFormatException.
        byte[] hex = hexString.getBytes();
        int lengthTemp = hex.length;
        int startIndex = 0;
        int increment = 2; // 每次处理两个字符
        byte[] resultByte = new byte[lengthTemp / 2];
        int i = startIndex;
        int k = 0;
        while (i < lengthTemp) {
            byte[] temp = new byte[increment];

            int t = 0;
            for (int index = i; index < (i + increment); index++, t++) {
                temp[t] = hex[index];
            }

            i += increment;
            // parseInt yields 0–255, and the byte cast turns 128–255 back into negative values,
            // which reverses bytesToHex.
            byte conversion = (byte)Integer.parseInt(new String(temp), 16);
            resultByte[k++] = conversion;
        }
        return resultByte;
    }

    /**
     * 写入日志到文件
     */
    private void writeLog(String content, boolean isColse) {
        try {
            // The file is opened only when no stream is open, so later calls keep writing to the
            // same file until a closing call.
            if (outputStream == null) {
                initCiphers();
                StringBuffer buffer = new StringBuffer();
                String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                buffer.append("TIME:").append(timestamp);
                // The file name begins with the current time to the second, so files opened in
                // different seconds get different names.
                String logPath = AppContext.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().concat("/XiaoMei/") + timestamp + "_8683信息数据.txt";
                createFile(new File(logPath));
                outputStream = new FileOutputStream(logPath);
            }
            if (outputStream == null) return;
            // getBytes uses the platform default charset, and no line break is added here, so
            // callers supply their own; decryptFile appends "\n".
            outputStream.write(content.getBytes());
            if (isColse) {
                outputStream.close();
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        } catch (
                Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing the field in finally, even if the write or close failed, makes the next
            // call open a new file instead of using a closed stream.
            if (isColse) {
                outputStream = null;
            }
        }
    }

    public boolean createFile(File destFile) {
        try {
            if (!destFile.getParentFile().exists()) {
                createDirectories(destFile.getParentFile());
            }
            // Returns false if the file already exists or an IOException occurs.
            return destFile.createNewFile();
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String decryptFromHex(String encryptedData) throws Exception {
        byte[] bytes = hexToBytes(encryptedData);
        byte[] decrypted = decryptBytes(bytes);
        // The plaintext bytes are turned back into a String with the platform default charset,
        // matching the getBytes call in encryptToHex.
        return new String(decrypted);
    }

    public byte[] decryptBytes(byte[] encryptedBytes) throws Exception {
        return decryptCipher.doFinal(encryptedBytes);
    }

    /**
     * 加密后转换为16进制字符串
     */
    public String encryptToHex(String content) throws Exception {
        byte[] encrypted = encryptBytes(content.getBytes());
        return bytesToHex(encrypted);
    }

    /**
     * 加密字节数组
     */
    public byte[] encryptBytes(byte[] content) throws Exception {
        // Both ciphers stay null until initCiphers runs, so encryptBytes and decryptBytes need an
        // earlier initCiphers call; appendLog, writeLog and decryptFile make that call themselves.
        return encryptCipher.doFinal(content);
    }

    /**
     * 初始化加密和解密Cipher
     */
    public void initCiphers() throws Exception {
        // Both ciphers share one key, so output from encryptToHex can be read back by
        // decryptFromHex.
        Key key = buildDesKey(secretKey.getBytes());
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /*** 递归创建文件夹
     * @return 创建成功返回true
     */
    public boolean createDirectories(File dirPath) {
        // Recurses up to the first existing ancestor and then creates each level on the way back
        // down. The result reflects only the last mkdir, so it is false when dirPath already
        // exists.
        if (!dirPath.getParentFile().exists()) {
            createDirectories(dirPath.getParentFile());
        }
        return dirPath.mkdir();
    }

    /**
     * 逐行解密txt文件内容并写入日志文件
     * @param filePath 文件路径
     */
    public void decryptFile(String filePath) {
        LogUtils.debug("readTxtFile--->" + filePath);
        File file = new File(filePath);
        //目录则直接返回
        if (file.isDirectory()) {
            return;
        }
        InputStream instream;
        try {
            LogUtils.debug("start--->");
            // The ciphers are built here because decryptFromHex needs decryptCipher, and this may
            // be the first call on the instance.
            initCiphers();
            instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            //分行读取
            while ((line = buffreader.readLine()) != null) {
                // Each line must be one complete hex-encoded ciphertext, and the shared stream
                // stays open across lines, so all decrypted lines go into one file.
                writeLog(decryptFromHex(line) + "\n", false);
            }
            instream.close();
            LogUtils.debug("end--->");
            // The final marker is written with isColse true, which closes the output file and
            // clears the stream.
            writeLog("结束了-->", true);
        } catch (
                FileNotFoundException e) {

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Uses the same lazy open and close logic as writeLog, but adds a newline after the content
     * and writes the content as given, without passing it through encryptCipher.
     */
    public void appendLog(String content, boolean isColse) {
        try {
            if (outputStream == null) {
                initCiphers();
                StringBuffer buffer = new StringBuffer();
                String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                buffer.append("TIME:").append(timestamp);
                String logPath = AppContext.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath().concat("/XiaoMei/") + timestamp + "_8683信息数据.txt";
                createFile(new File(logPath));
                outputStream = new FileOutputStream(logPath);
            }
            if (outputStream == null) return;
            content = content + "\n";
            outputStream.write(content.getBytes());
            if (isColse) {
                outputStream.close();
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        } catch (
                Exception e) {
            e.printStackTrace();
        } finally {
            if (isColse) {
                outputStream = null;
            }
        }
    }
}
