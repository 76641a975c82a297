package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.DetalleMadreSustVO;
import com.welvenex.seg.biz.transfer.UsuarioAutenticadoDTOAbstract;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;
import java.util.Collection;
import java.util.Map;

/**
 * State of a single substitute-mothers file upload: the file's location and name, the parsed rows,
 * the load counters, the upload period, the user, and the per-record errors.
 */
public class CargueArchivoMadresSustitutasDTO extends CommonDTO{

	private static final long serialVersionUID = 1L;
	private String correoElectronico = null;
	private String nombreDestinatario = null;
	/**
	 * The origin IP and user default to the literal "CAMBIAME" rather than null.
	 */
	private String ipOrigen = "CAMBIAME";
	private String usuario = "CAMBIAME";
	/*Arreglo para almacenar la información de las madres sustitutas*/
	private Collection<DetalleMadreSustVO> datosArchivoMadresSustitutas = null;
	
	/*Arreglo para almacenar la información de las madres sustitutas*/
	private Collection<ArchivoMadresSustitutasDTO> infoArchivoMadresSustitutas = null;
	/*Información del derechoHabiente usaurio autenticado*/
	private UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO = null;
	/*Ruta donde se encuentra el Arhivo*/
	private String rutaArchivo = null;
	/*Nombre del Archivo*/
	private String nombreArchivo = null;
	/*Estado del Cargue*/
	private String estado = null;
	/*Fecha del cargue del archivo*/
	private Calendar fechaCargue = null;
	/*Acá me guarda el total de todos los registros*/
	private Long totalRegistros = null;
	/*Periodo del cargue del archivo*/
	private Calendar periodoCargue = null;
	
	/**
	 * The loaded, duplicate and error counts start null rather than 0, so callers must null-check
	 * them before doing arithmetic or unboxing.
	 */
	private Integer registrosCargados = null;
	private Integer registrosDuplicados = null;
	private Integer registrosError = null;
	/*Indica el id del periodo de madres susitutas*/
	private Long idSoiPeriodoMadreSust = null;
	
	/**
	 * The initial value is never the answer a caller gets: isMostrarNumeroRegistros recomputes
	 * this field on every read.
	 */
	private boolean mostrarNumeroRegistros = true;
	
	private String separadorFinal;
	
	/**
	 * Field name starts with a capital letter, but the accessors are
	 * getMapaRegError/setMapaRegError. Bean-property tools use the accessor names, not this field
	 * name.
	 */
	private Map<String, String> MapaRegError = null;
	
	public String getIpOrigen() {
		return ipOrigen;
	}



	public void setIpOrigen(String ipOrigen) {
		this.ipOrigen = ipOrigen;
	}



	public String getUsuario() {
		return usuario;
	}



	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}



	public String getCorreoElectronico() {
		return correoElectronico;
	}



	public void setCorreoElectronico(String correoElectronico) {
		this.correoElectronico = correoElectronico;
	}



	public String getNombreDestinatario() {
		return nombreDestinatario;
	}



	public void setNombreDestinatario(String nombreDestinatario) {
		this.nombreDestinatario = nombreDestinatario;
	}



	public Collection<DetalleMadreSustVO> getDatosArchivoMadresSustitutas() {
		return datosArchivoMadresSustitutas;
	}



	public void setDatosArchivoMadresSustitutas(
			Collection<DetalleMadreSustVO> datosArchivoMadresSustitutas) {
		this.datosArchivoMadresSustitutas = datosArchivoMadresSustitutas;
	}



	public UsuarioAutenticadoDTOAbstract getUsuarioAutenticadoDTO() {
		return usuarioAutenticadoDTO;
	}



	public void setUsuarioAutenticadoDTO(
			UsuarioAutenticadoDTOAbstract usuarioAutenticadoDTO) {
		this.usuarioAutenticadoDTO = usuarioAutenticadoDTO;
	}



	public Integer getRegistrosCargados() {
		return registrosCargados;
	}



	public void setRegistrosCargados(Integer registrosCargados) {
		this.registrosCargados = registrosCargados;
	}



	public Integer getRegistrosDuplicados() {
		return registrosDuplicados;
	}



	public void setRegistrosDuplicados(Integer registrosDuplicados) {
		this.registrosDuplicados = registrosDuplicados;
	}



	public Integer getRegistrosError() {
		return registrosError;
	}



	public void setRegistrosError(Integer registrosError) {
		this.registrosError = registrosError;
	}



	/**
	 * @return the rutaArchivo
	 */
	public String getRutaArchivo() {
		return rutaArchivo;
	}



	/**
	 * @param rutaArchivo the rutaArchivo to set
	 */
	public void setRutaArchivo(String rutaArchivo) {
		this.rutaArchivo = rutaArchivo;
	}



	/**
	 * @return the totalRegistros
	 */
	public Long getTotalRegistros() {
		return totalRegistros;
	}



	/**
	 * @param totalRegistros the totalRegistros to set
	 */
	public void setTotalRegistros(Long totalRegistros) {
		this.totalRegistros = totalRegistros;
	}



	/**
	 * @return the infoArchivoMadresSustitutas
	 */
	public Collection<ArchivoMadresSustitutasDTO> getInfoArchivoMadresSustitutas() {
		return infoArchivoMadresSustitutas;
	}



	/**
	 * @param infoArchivoMadresSustitutas the infoArchivoMadresSustitutas to set
	 */
	public void setInfoArchivoMadresSustitutas(
			Collection<ArchivoMadresSustitutasDTO> infoArchivoMadresSustitutas) {
		this.infoArchivoMadresSustitutas = infoArchivoMadresSustitutas;
	}



	/**
	 * @return the nombreArchivo
	 */
	public String getNombreArchivo() {
		return nombreArchivo;
	}



	/**
	 * @param nombreArchivo the nombreArchivo to set
	 */
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}



	/**
	 * @return the estado
	 */
	public String getEstado() {
		return estado;
	}



	/**
	 * @param estado the estado to set
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}



	/**
	 * @return the fechaCargue
	 */
	public Calendar getFechaCargue() {
		return fechaCargue;
	}



	/**
	 * @param fechaCargue the fechaCargue to set
	 */
	public void setFechaCargue(Calendar fechaCargue) {
		this.fechaCargue = fechaCargue;
	}



	/**
	 * @return the periodoCargue
	 */
	public Calendar getPeriodoCargue() {
		return periodoCargue;
	}



	/**
	 * @param periodoCargue the periodoCargue to set
	 */
	public void setPeriodoCargue(Calendar periodoCargue) {
		this.periodoCargue = periodoCargue;
	}



	/**
	 * @return the idSoiPeriodoMadreSust
	 */
	public Long getIdSoiPeriodoMadreSust() {
		return idSoiPeriodoMadreSust;
	}



	/**
	 * @param idSoiPeriodoMadreSust the idSoiPeriodoMadreSust to set
	 */
	public void setIdSoiPeriodoMadreSust(Long idSoiPeriodoMadreSust) {
		this.idSoiPeriodoMadreSust = idSoiPeriodoMadreSust;
	}



	/**
	 * @return the mostrarNumeroRegistros
	 */
	public boolean isMostrarNumeroRegistros() {
		// Derived from totalRegistros, overwriting any value given to setMostrarNumeroRegistros.
		// It is true only when the total is present and positive. For example, null gives false, 0
		// gives false, and 5 gives true.
		if(this.totalRegistros != null && this.totalRegistros > 0){
			mostrarNumeroRegistros = true;
		}else{
			mostrarNumeroRegistros = false;
		}
		return mostrarNumeroRegistros;
	}



	/**
	 * @param mostrarNumeroRegistros the mostrarNumeroRegistros to set
	 */
	public void setMostrarNumeroRegistros(boolean mostrarNumeroRegistros) {
		// The value stored here is replaced on the next isMostrarNumeroRegistros call, so setting
		// it has no lasting effect on what the getter returns.
		this.mostrarNumeroRegistros = mostrarNumeroRegistros;
	}



	/**
	 * @return the separadorFinal
	 */
	public String getSeparadorFinal() {
		return separadorFinal;
	}



	/**
	 * @param separadorFinal the separadorFinal to set
	 */
	public void setSeparadorFinal(String separadorFinal) {
		this.separadorFinal = separadorFinal;
	}



	/**
	 * @return the mapaRegError
	 */
	public Map<String, String> getMapaRegError() {
		return MapaRegError;
	}



	/**
	 * @param mapaRegError the mapaRegError to set
	 */
	public void setMapaRegError(Map<String, String> mapaRegError) {
		// Stores the given map reference as is. A null here means no error map was set, not an
		// empty one.
		MapaRegError = mapaRegError;
	}



	
	
		
}
