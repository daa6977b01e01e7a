/*
 * Writes chosen JMeter variables into an .xls sheet through the jxl library, one row per variable
 * holding its name, its current value and a description. export_start opens the file and adds the
 * title row, each export_write fills the next row, and export_finish writes the workbook out and
 * closes it and its stream. The calls must come in that order, because the sheet, workbook, stream
 * and row counter live in static fields that export_start fills. main runs this sequence outside
 * JMeter and uses its first argument as the output path when one is given.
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

/**
 * Function class whose AbstractFunction overrides do nothing, with an empty reference key so that
 * JMeter skips it when it registers functions; the export_ methods write a three-column sheet of
 * name, value and description through static fields shared by every instance.
 */
public class Export extends AbstractFunction {

    private static WritableSheet sheet = null;
    private static FileOutputStream os = null;
    private static WritableWorkbook workbook = null;
    private static Export exporter = null;
    // last written data row; row 0 holds the title
    private static int count = 0;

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
        exporter = new Export();
        // Outside JMeter the thread's context holds no variables until it is handed some.
        JMeterContextService.getContext().setVariables(new JMeterVariables());
        try {
            exporter.export_start(args.length > 0 ? args[0] : "D:/MyData/user1/Desktop/博客截图/export.xls");
            exporter.export_write("label_id","标签ID");
            exporter.export_write("mysql_id","数据库ID");
            exporter.export_finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void export_start(String path) throws Exception {
        System.out.println("开始导出，创建excel");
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

    public void export_write(String variable, String description) throws Exception {
        // Incrementing first keeps data below the titles. count goes from 0 to 1, so label_id
        // lands in row 1 and the next call, mysql_id, lands in row 2.
        count++;
        Label nameLabel = new Label(0, count, variable);
        sheet.addCell(nameLabel);

        // getVariables reads the current thread's JMeter context, so a name that context lacks
        // gives a null value for column 1.
        JMeterVariables vars = getVariables();
        String content = vars.get(variable);

        Label valueLabel = new Label(1, count, content);
        sheet.addCell(valueLabel);

        Label descriptionLabel = new Label(2, count, description);
        sheet.addCell(descriptionLabel);
    }

    public void export_finish() throws Exception{
        // Resetting the shared counter lets the next export_start begin again at row 1. It runs
        // before write, so it happens even when writing throws.
        count = 0;
        System.out.println("结束导出，关闭excel");
        // Cells stay in the workbook object until write, and close then finishes the workbook
        // before the stream under it is closed.
        workbook.write();
        workbook.close();
        os.close();
    }

}
