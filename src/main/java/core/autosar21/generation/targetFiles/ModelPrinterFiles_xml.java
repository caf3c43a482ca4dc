package core.autosar21.generation.targetFiles;

import com.geensys.ab.common.io.TemplatePrinterWithUserCode;

import java.io.IOException;
import java.util.Date;

/**
 * This printer only gives its template the model name, the binary name, the author and the date.
 */
public class ModelPrinterFiles_xml extends TemplatePrinterWithUserCode
{

   /**
    * Nom de l'utilisateur courant
    */
   public String author = System.getProperty("user.name");

    public String Model_Name;

    public String Bin_Name;


   /**
    * Constructeur
    *
    * @param fileName		nom du fichier de sortie
    * @param Model_Name		nom du model
    * @param Bin_Name		nom du binaire
    *
    */
    public ModelPrinterFiles_xml(String fileName, String Model_Name, String Bin_Name) throws IOException
   {
      super(fileName);
      this.Model_Name = Model_Name;
      this.Bin_Name = Bin_Name;
   }


   /**
    * Renvoit la date du jour
    *
    * @return date du jour
    */
   public Date date()
   {
      return new Date();
   }

}
