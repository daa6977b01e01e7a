/*
 * Writes chosen JMeter variables into an .xls sheet of name, value and description columns, with
 * the caller choosing each data row's index instead of a counter. export_start creates the file,
 * the workbook and the title row in static fields, export_write fills the three columns of the
 * given row, and export_finish writes and closes everything, so the calls must run in that order.
 * main writes one row, for variable a, from a fresh variable set that holds no a.
 */
package test;

import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.jmeter.engine.util.CompoundVariable;
import org.apache.jmeter.functions.AbstractFunction;
import org.apache.jmeter.functions.InvalidVariableException;
import org.apache.jmeter.samplers.SampleResult;
import org.apache.jmeter.samplers.Sampler;
import org.apache.jmeter.threads.JMeterContextService;
import org.apache.jmeter.threads.JMeterVariables;

public class Export2 extends AbstractFunction {
    private static WritableSheet sheet = null;
    private static FileOutputStream os = null;
    private static WritableWorkbook workbook = null;
    private static Export2 exporter = null;

    @Override
    public List<String> getArgumentDesc() {
        return null;
    }

    @Override
    public String execute(SampleResult previousResult, Sampler currentSampler) throws InvalidVariableException {
        return null;
    }

    @Override
    public void setParameters(Collection<CompoundVariable> parameters) throws InvalidVariableException {

    }

    @Override
    public String getReferenceKey() {
        return "";
    }

    public static void main(String[] args){
        System.out.println("自动化测试");
        exporter = new Export2();
        // Outside JMeter the thread's context holds no variables until it is handed some.
        JMeterContextService.getContext().setVariables(new JMeterVariables());
        try {
            exporter.export_start(args.length > 0 ? args[0] : "D:/MyData/user1/Desktop/博客截图/export.xls");
            exporter.export_write("a","b",1);
            exporter.export_finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void export_start(String path) throws Exception {
        System.out.println("自动化测试");
        String worksheet = "List";
        String[] title = {"参数名","参数值","参数描述"};
        os = new FileOutputStream(path);
        workbook = Workbook.createWorkbook(os);
        sheet = workbook.createSheet(worksheet, 0);
        for (int i=0; i<title.length; i++){
            Label label = new Label(i, 0, title[i]);
            sheet.addCell(label);
        }
    }

    /**
     * Row 0 holds the titles, so data rows start at 1, as main does with row 1. Giving the same
     * row twice aims both writes at the same three cells.
     */
    public void export_write(String variable, String description, int row) throws Exception {
        Label nameLabel = new Label(0, row, variable);
        sheet.addCell(nameLabel);

        JMeterVariables vars = getVariables();
        // The value comes from the current thread's variables and is null for a name they lack.
        String content = vars.get(variable);

        Label valueLabel = new Label(1, row, content);
        sheet.addCell(valueLabel);

        Label descriptionLabel = new Label(2, row, description);
        sheet.addCell(descriptionLabel);
    }

    /**
     * No row state exists here, so finishing only writes the workbook out and closes it before its
     * stream.
     */
    public void export_finish() throws Exception{
        workbook.write();
        workbook.close();
        os.close();
    }

}
