/*
 * Loads JMeter variables from the first sheet of an .xls workbook laid out like the export sheets.
 * Each row after the title gives a name in column 0 and a value in column 1, and each pair is put
 * into the current thread's variables. Column 2, the description, is not read. main runs the
 * import outside JMeter on the path from its first argument, or on a fixed default path.
 */
package test;

import java.io.File;
import java.util.Collection;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.apache.jmeter.engine.util.CompoundVariable;
import org.apache.jmeter.functions.AbstractFunction;
import org.apache.jmeter.functions.InvalidVariableException;
import org.apache.jmeter.samplers.SampleResult;
import org.apache.jmeter.samplers.Sampler;
import org.apache.jmeter.threads.JMeterContextService;
import org.apache.jmeter.threads.JMeterVariables;

public class Import extends AbstractFunction {

    private static Sheet sheet = null;
    private static Workbook workbook = null;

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
        Import importer = new Import();
        // Outside JMeter the thread's context holds no variables until it is handed some.
        JMeterContextService.getContext().setVariables(new JMeterVariables());
        try {
            importer.import_excel(args.length > 0 ? args[0] : "D:/MyData/user1/Desktop/博客截图/export.xls");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void import_excel(String path) throws Exception {
        System.out.println("开始导入变量");
        workbook = Workbook.getWorkbook(new File(path));
        sheet = workbook.getSheet(0);
        // getRows counts the title row too, so a sheet that holds only titles yields 1 and the
        // loop runs zero times.
        int rowCount = sheet.getRows();
        // row 0 is the title row
        for (int i=1; i < rowCount; i++){
            Cell nameCell = sheet.getCell(0, i);
            String name = nameCell.getContents();
            Cell valueCell = sheet.getCell(1, i);
            String value = valueCell.getContents();
            System.out.println("参数名称="+name+"   参数值="+value);
            JMeterVariables vars = getVariables();
            // put replaces an earlier value, so a name that is repeated keeps the value from its
            // last row.
            vars.put(name, value);
        }
        workbook.close();
        System.out.println("结束导入变量");
    }
}
