package com.welvenex.pla.biz.util;

import com.raltetix.exception.ApplicationException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Unzips uploaded files into the directory that holds the zip and returns the resulting paths.
 */
public class DescompresorArchivos {
   private static final int BUFFER = 1024;
    /**
    * permite saber si el archivo recibido en formato .zip, y si es asi
    * descomprimirlo esta actividad retorna la lista de archivos (path) que
    * contenia el archivo .zip
    *
    * @param pathArchivo archivo a definir
    * @return coleccion de archivos que contenia el archivo .zip
    * @throws ApplicationException en caso de error
    */
   public static Collection<String> siArchivoEsZipDescomprimir(String pathArchivo) throws ApplicationException {

      ArrayList<String> archivosEnZip = null;

      File file = new File(pathArchivo);

      if (!ManejoArchivos.fileExist(file)) {
         throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_DESCOMPRIMIR_ARCHIVO_ZIP_NO_ENCONTRADO);
      }

      // The destination is the parent path including its trailing separator. For example
      // "/in/a-b.zip" gives "/in/".
      String pathDestination = pathArchivo.substring(0, pathArchivo.length() - file.getName().length());
      File fileDestination = new File(pathDestination);

      // obtiene el nombre de la extension del archivo
      String extension = pathArchivo.substring(pathArchivo.length() - 4, pathArchivo.length());

      if (".zip".equalsIgnoreCase(extension)) {
         archivosEnZip = unzip(file, fileDestination);
         // The entries are already written to disk before this check fails.
         if (archivosEnZip.size() > 1) {
            throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_ARCHIVOS_EN_ZIP_DIFERNETE_UNO);
         }
      }
      else {
         archivosEnZip = new ArrayList<String>();
         archivosEnZip.add(pathArchivo);
      }

      return archivosEnZip;
   }
   
   /**
   * METODO SOBRECARGADO
   * permite saber si el archivo recibido en formato .zip, y si es asi
   * descomprimirlo esta actividad retorna la lista de archivos (path) que
   * contenia el archivo .zip
   *
   * @param pathArchivo archivo a definir
   * @return coleccion de archivos que contenia el archivo .zip
   * @throws ApplicationException en caso de error
   */
  public static Collection<String> siArchivoEsZipDescomprimir(String pathArchivo, boolean esArchivoCsv) throws ApplicationException {

     ArrayList<String> archivosEnZip = null;

     File file = new File(pathArchivo);

     if (!ManejoArchivos.fileExist(file)) {
        throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_DESCOMPRIMIR_ARCHIVO_ZIP_NO_ENCONTRADO);
     }

     String pathDestination = pathArchivo.substring(0, pathArchivo.length() - file.getName().length());
     File fileDestination = new File(pathDestination);

     // obtiene el nombre de la extension del archivo
     String extension = pathArchivo.substring(pathArchivo.length() - 4, pathArchivo.length());

     if (".zip".equalsIgnoreCase(extension)) {
        archivosEnZip = unzip(file, fileDestination);
        if (archivosEnZip.size() > 1 && !esArchivoCsv) {
           throw new ApplicationException(PlanillaValidadorExceptionCodes.ERROR_ARCHIVOS_EN_ZIP_DIFERNETE_UNO);
        }
     }
     else {
        archivosEnZip = new ArrayList<String>();
        archivosEnZip.add(pathArchivo);
     }

     return archivosEnZip;
  }

   /**
    * Metodo encargado de hacer la descompresion
    * @param filename
    * @param destination
    * @throws ApplicationException
    */
   private static ArrayList<String> unzip(File filename, File destination) throws ApplicationException {

      ArrayList<String> archivosEnZip = new ArrayList<String>();

      // funcion para obtener los datos del nombre del archivo
      String nombre[] = filename.getName().split("-");

      // Se abre el archivo zip para lectura
      try{
    	  BufferedOutputStream dest = null;
          FileInputStream fis = new FileInputStream(filename);
          ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
          ZipEntry entry;

          // Mientras se encuentre entradas en el zip
          while ((entry = zis.getNextEntry()) != null) {
             int count;
             byte data[] = new byte[BUFFER];

             // Escribe el archivo en el disco
             String destino = new StringBuilder(destination.getAbsolutePath()).append(File.separator).append(
                   entry.getName()).toString();
             // evita que una entrada escriba fuera del directorio destino
             if (!new File(destino).getCanonicalPath().startsWith(
                   destination.getCanonicalPath() + File.separator)) {
                throw new IOException("Entrada de zip fuera del directorio destino");
             }
             FileOutputStream fos = new FileOutputStream(destino);
             dest = new BufferedOutputStream(fos, BUFFER);
             while ((count = zis.read(data, 0, BUFFER)) != -1) {
                dest.write(data, 0, count);
             }
             // agregamos el archivo desempaquetado en el listado que se devuelve por la funcion.
             archivosEnZip.add(destino);
             dest.flush();
             dest.close();
          }

          // ya que se recorrió el archivo cerramos el stream
          zis.close();
      }catch (Exception e) {
          // Every failure, including an I/O error or an entry outside the destination, is reported
          // as error 50004 with the second dash-separated part of the file name.
          throw new ApplicationException(50004, new Object[]{nombre[1]});
      }
        return archivosEnZip;
   }

}
